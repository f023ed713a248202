/*
 * Carries out the settings actions: clearing the app cache locally, logging out through the API,
 * and loading linked third-party accounts. Results go to the attached SettingView. Both network
 * calls pass through the same transformer pair and are tracked with addSubscription.
 */
package com.allevex.health.ui.me.setting;

import com.allevex.health.HealthApplication;
import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.login.ThirdAccountBean;
import com.allevex.health.ui.base.BasePresenter;
import com.allevex.health.util.CacheUtils;

public class SettingPresenter extends BasePresenter<SettingContract.SettingView> {
	private ApiService apiService;

	public SettingPresenter(ApiService apiService) {
		this.apiService = apiService;
	}

	public void clearCache() {
		// The view is told only when CacheUtils reports success; a false result shows nothing to
		// the user.
		if (CacheUtils.clearCache(HealthApplication.getInstance())) view.showCacheCleared();
	}

	public void logout() {
		addSubscription(apiService.logout()
				.compose(new ResultTransformer<String>())
				.compose(new SchedulerTransformer<String>())
				.subscribeWith(new ResultSubscriber<String>() {
					@Override
					public void handleResult(String result) {
						// The server's string result is not inspected. Any success leads the view
						// to treat the session as invalid.
						view.onSessionInvalid();
					}

					@Override
					public void showError(String errorMsg) {
						view.showError(errorMsg);
					}
				}));
	}

	public void loadThirdAccount() {
		addSubscription(apiService.listThirdAccounts()
				.compose(new ResultTransformer<ThirdAccountBean>())
				.compose(new SchedulerTransformer<ThirdAccountBean>())
				.subscribeWith(new ResultSubscriber<ThirdAccountBean>() {
					@Override
					public void handleResult(ThirdAccountBean result) {
						view.showThirdAccount(result);
					}

					@Override
					public void showError(String errorMsg) {

					}
				}));
	}
}
