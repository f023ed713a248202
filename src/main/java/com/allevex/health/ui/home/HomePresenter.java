/*
 * Loads home screen data for a HomeContract view through the injected ApiService: the home index,
 * the recommended scheme areas and the current user's info. Each request passes through
 * ResultTransformer and then SchedulerTransformer, is subscribed with a ResultSubscriber and is
 * registered through addSubscription, so the base presenter holds the subscriptions. Results go to
 * the view, except user info, which is stored on the application instance.
 */
package com.allevex.health.ui.home;

import com.allevex.health.HealthApplication;
import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.home.HomeIndexBean;
import com.allevex.health.model.home.RecommendSchemeBean;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> {
	
	private ApiService repository;
	
	public HomePresenter(ApiService repository) {
		this.repository = repository;
	}
	
	public void loadHomeIndex() {
		// The base presenter's view field is cast to the home view type before its callbacks are
		// invoked.
		addSubscription(repository.getHomeIndex().compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>())
				.subscribeWith(new ResultSubscriber<HomeIndexBean>() {
					@Override
					public void handleResult(HomeIndexBean homeIndex) {
						((HomeContract.HomeView) HomePresenter.this.view).onHomeIndexLoaded(homeIndex);
					}
					
					// Only this request reports failures to the view; the error handlers of the
					// other two requests do nothing.
					@Override
					public void showError(String errorMsg) {
						((HomeContract.HomeView) HomePresenter.this.view).showError(errorMsg);
					}
				})
		);
	}
	
	public void loadRecommendSchemes() {
		addSubscription(repository.listRecommendSchemeAreas().compose(new ResultTransformer<>())
				.compose(new SchedulerTransformer<>())
				.subscribeWith(new ResultSubscriber<List<RecommendSchemeBean>>() {
					@Override
					public void showError(String errorMsg) {
					
					}
					
					@Override
					public void handleResult(List<RecommendSchemeBean> recommendSchemes) {
						((HomeContract.HomeView) HomePresenter.this.view).onRecommendSchemesLoaded(recommendSchemes);
					}
				})
		);
	}
	
	/**
	 * 获取用户信息
	 */
	public void loadUserInfo() {
		addSubscription(repository.getUserInfo().compose(new ResultTransformer<>())
				.compose(new SchedulerTransformer<>())
				.subscribeWith(new ResultSubscriber<UserInfoModel>() {
					
					@Override
					public void showError(String errorMsg) {
					}
					
					@Override
					public void handleResult(UserInfoModel model) {
						// The user info is kept on the application singleton rather than sent to
						// the view.
						HealthApplication.getInstance().setUserInfo(model);
					}
				}));
	}
	
}
