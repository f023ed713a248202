/*
 * Fetches two results from ApiService and hands each to the attached view. loadDetection asks for
 * the newest detection, and loadIndex sends today's step count and receives the index. Each
 * request passes through ResultTransformer and then SchedulerTransformer, and the resulting
 * subscription goes to addSubscription. Both loads use repository and view, so the field must be
 * injected and a view attached before either is called.
 */
package com.allevex.health.ui.health.index;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.HealthDetectionModel;
import com.allevex.health.model.HealthIndexModel;
import com.allevex.health.ui.base.BasePresenter;

/**
 * 健康指数：最新一次检测结果，以及按今日步数计算的健康指数
 */
public class HealthIndexPresenter extends BasePresenter<HealthIndexContract.HealthIndexView> {

    /**
     * Package-private and non-final, so the member injector can assign it after construction; it
     * is null until then.
     */
    ApiService repository;

    public void loadDetection() {
        addSubscription(repository.getNewestHealthDetection()
                .compose(new ResultTransformer<HealthDetectionModel>())
                .compose(new SchedulerTransformer<HealthDetectionModel>())
                .subscribeWith(new ResultSubscriber<HealthDetectionModel>() {
                    @Override
                    public void handleResult(HealthDetectionModel model) {
                        view.showDetection(model);
                    }

                    // Errors are passed to the view's showError as a message string, with no
                    // retry.
                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }
                }));
    }

    /**
     * todaySteps is passed to getHealthIndex exactly as given.
     */
    public void loadIndex(int todaySteps) {
        addSubscription(repository.getHealthIndex(todaySteps)
                .compose(new ResultTransformer<HealthIndexModel>())
                .compose(new SchedulerTransformer<HealthIndexModel>())
                .subscribeWith(new ResultSubscriber<HealthIndexModel>() {
                    @Override
                    public void handleResult(HealthIndexModel model) {
                        view.showHealthIndex(model);
                    }

                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }
                }));
    }
}
