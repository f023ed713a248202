/*
 * Fetches the habit list and saves a chosen habit through ApiService, then passes each outcome to
 * the attached view. Each request is composed with ResultTransformer and SchedulerTransformer. A
 * ResultSubscriber then sends failures to showError and results to the view, and the subscription
 * is registered with addSubscription.
 */
package com.allevex.health.ui.health.step.setting;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.home.drinking.HabitListBean;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class StepSettingPresenter extends BasePresenter<StepSettingContract.StepSettingView> {

    /**
     * Set by StepSettingPresenter_MembersInjector after construction rather than by a constructor,
     * so it is null until injection.
     */
    ApiService repository;

    public void loadHabits() {
        // Delivers the list unchanged to showHabits, and an empty list leaves the adapter showing
        // its empty view.
        addSubscription(repository.listHabits(1)
                .compose(new ResultTransformer<List<HabitListBean>>())
                .compose(new SchedulerTransformer<List<HabitListBean>>())
                .subscribeWith(new ResultSubscriber<List<HabitListBean>>() {
                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(List<HabitListBean> result) {
                        view.showHabits(result);
                    }
                }));
    }

    public void selectHabit(int id) {
        addSubscription(repository.chooseHabit(1, id)
                .compose(new ResultTransformer<String>())
                .compose(new SchedulerTransformer<String>())
                .subscribeWith(new ResultSubscriber<String>() {
                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(String result) {
                        // The String reply is ignored, and any success makes the view post the
                        // goal event.
                        view.postHabitRunEvent();
                    }
                }));
    }
}
