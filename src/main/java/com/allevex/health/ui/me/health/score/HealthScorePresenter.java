/*
 * Loads points records and user info for the score view. Each request goes through the result and
 * scheduler transformers and is tracked with addSubscription. Results and error messages go
 * straight to the attached view, so attachView must come before either load.
 */
package com.allevex.health.ui.me.health.score;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.HealthScoreBean;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class HealthScorePresenter extends BasePresenter<HealthScoreContract.HealthScoreView> {

    private ApiService repository;
    /**
     * Page size sent with each records request.
     */
    private int pageSize = 10;

    public HealthScorePresenter(ApiService repository) {
        this.repository = repository;
    }

    /**
     * lastId is the cursor. It goes back to showScoreList unchanged, so the view can tell a first
     * page (null) from a later one.
     */
    public void loadScoreList(final String lastId, int scoreStatus) {
        addSubscription(repository.listPointsRecords(lastId, pageSize, scoreStatus)
                .compose(new ResultTransformer<List<HealthScoreBean>>()).compose(new SchedulerTransformer<List<HealthScoreBean>>())
                .subscribeWith(new ResultSubscriber<List<HealthScoreBean>>() {
                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(List<HealthScoreBean> scoreList) {
                        view.showScoreList(scoreList, lastId);
                    }
                }));
    }

    public void loadUserInfo() {
        addSubscription(repository.getUserInfo()
                .compose(new ResultTransformer<UserInfoModel>()).compose(new SchedulerTransformer<UserInfoModel>())
                .subscribeWith(new ResultSubscriber<UserInfoModel>() {

                    @Override
                    public void handleResult(UserInfoModel userInfoModel) {
                        view.showUserInfo(userInfoModel);
                    }

                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }
                }));
    }

}
