/*
 * Sends the multipart fields an activity collected to ApiService.saveUserInfo, with null as its
 * second argument. It chains a ResponseTransformer and a SchedulerTransformer through a and hands
 * an HttpSubscriber to c. Success passes the model to the view's onUserInfoUpdated and failure
 * passes the message to showError, so the view must be attached first.
 */
package com.allevex.health.ui.health.step;

import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.api.ApiService;
import com.allevex.health.net.HttpSubscriber;
import com.allevex.health.net.ResponseTransformer;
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
        addSubscription(api.saveUserInfo(params, null).a(new ResponseTransformer()).compose(new SchedulerTransformer<>())
                .c(new HttpSubscriber<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel userInfoModel) {
                mView.onUserInfoUpdated(userInfoModel);
            }

            @Override
            public void onFailure(String message) {
                mView.showError(message);
            }
        }));
    }
}
