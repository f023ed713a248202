/*
 * Fetches the current user's info for the profile view. The API observable passes through
 * ResultTransformer and then SchedulerTransformer, and its subscription is registered with
 * addSubscription from the base presenter. A result goes to showUserInfo and an error to
 * showError. Both callbacks use the inherited view field, so a view must be attached before any
 * result arrives.
 */
package com.allevex.health.ui.me;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BasePresenter;

public class MinePresenter extends BasePresenter<MineContract.MineView> {

    private ApiService apiService;

    public MinePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void fetchUserInfo() {
        // Each call starts a separate request, so overlapping pull-to-refresh gestures produce
        // overlapping subscriptions.
        addSubscription(apiService.getUserInfo()
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<UserInfoModel>() {
                    @Override
                    public void handleResult(UserInfoModel result) {
                        handleUserInfo(result);
                    }

                    public void handleUserInfo(UserInfoModel result) {
                        view.showUserInfo(result);
                    }

                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }
                }));
    }

}
