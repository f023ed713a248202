/*
 * Sends the multipart fields an activity collected to ApiService.editUser, with null as its
 * second argument. It chains a ResultTransformer and a SchedulerTransformer and hands a
 * ResultSubscriber to subscribeWith. Success passes the model to the view's onUserInfoUpdated and failure
 * passes the message to showError, so the view must be attached first.
 */
package com.allevex.health.ui.health.step;

import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.ui.base.BasePresenter;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class StepPresenter extends BasePresenter<StepContract.StepView> {
    @Inject
    ApiService api;

    public void saveUserInfo(Map<String, RequestBody> params) {
        // The subscription is registered with addSubscription so the base presenter can manage it.
        addSubscription(api.editUser(params, null).compose(new ResultTransformer<UserInfoModel>()).compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<UserInfoModel>() {
            @Override
            public void handleResult(UserInfoModel userInfoModel) {
                view.onUserInfoUpdated(userInfoModel);
            }

            @Override
            public void showError(String message) {
                view.showError(message);
            }
        }));
    }
}
