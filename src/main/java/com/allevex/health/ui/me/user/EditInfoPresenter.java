/*
 * Loads and saves user information through ApiService and hands each outcome to an
 * EditInfoContract.EditInfoView. Both methods build the same chain with ResultTransformer and
 * SchedulerTransformer. The chain ends in a ResultSubscriber whose showError and handleResult
 * forward to the view, and the subscription is registered with addSubscription from BasePresenter.
 */
package com.allevex.health.ui.me.user;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BasePresenter;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改用户信息
 */

public class EditInfoPresenter extends BasePresenter<EditInfoContract.EditInfoView> {

    /**
     * Supplied once through the constructor, which EditInfoPresenter_Factory calls.
     */
    ApiService repository;

    public EditInfoPresenter(ApiService repository) {
        this.repository = repository;
    }

    /**
     * map and file go unchanged to repository.editUser; on success the returned UserInfoModel
     * reaches showSaveResult, and on failure the message reaches showError.
     */
    public void saveUserInfo(Map<String, RequestBody> map, MultipartBody.Part file) {
        addSubscription(repository.editUser(map, file)
                .compose(new ResultTransformer<UserInfoModel>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<UserInfoModel>() {
                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(UserInfoModel userInfoModel) {
                        view.showSaveResult(userInfoModel);
                    }

                }));
    }

    /**
     * Takes no input; the fetched UserInfoModel goes to showUserInfo, and errors go to showError
     * as in saveUserInfo.
     */
    public void loadUserInfo() {
        addSubscription(repository.getUserInfo()
                .compose(new ResultTransformer<UserInfoModel>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<UserInfoModel>() {
                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(UserInfoModel userInfoModel) {
                        view.showUserInfo(userInfoModel);
                    }

                }));
    }

}
