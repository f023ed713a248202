package com.allevex.health.ui.me.setting.about;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.UpdateInfo;
import com.allevex.health.ui.base.BasePresenter;
import com.allevex.health.util.ToastUtil;

/**
 * 关于我们：查询最新版本
 */
public class AboutUsPresenter extends BasePresenter<AboutUsContract.AboutUsView> {

    private ApiService apiService;

    public AboutUsPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadLatestVersion() {
        addSubscription(apiService.getLatestVersion(1, ToastUtil.getVersionName())
                .compose(new ResultTransformer<UpdateInfo>())
                .compose(new SchedulerTransformer<UpdateInfo>())
                .subscribeWith(new ResultSubscriber<UpdateInfo>() {
                    @Override
                    public void handleResult(UpdateInfo updateInfo) {
                        view.showLatestVersion(updateInfo);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showError(errorMsg);
                    }
                }));
    }
}
