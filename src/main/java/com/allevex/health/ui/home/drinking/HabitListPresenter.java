/*
 * Loads the type-2 habit options and records which one the user picks. Both calls use the same
 * request chain and addSubscription. Success goes to showHabitList or onHabitSelected on the view,
 * and failures go to showError. A view must be attached before the replies come back.
 */
package com.allevex.health.ui.home.drinking;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.home.drinking.HabitListBean;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class HabitListPresenter extends BasePresenter<HabitListContract.HabitListView> {

    private ApiService apiService;

    public HabitListPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * view.onHabitSelected runs only after the server accepts the choice. The reply string itself
     * is not used.
     */
    public void selectHabit(int habitId) {
        addSubscription(apiService.chooseHabit(2, habitId)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<String>() {

                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void handleResult(String result) {
                        view.onHabitSelected();
                    }
                }));
    }

    /**
     * The list is handed over unchanged, including any entry whose id is -1, which DrinkingAdapter
     * draws as a footer when it comes last.
     */
    public void loadHabitList() {
        addSubscription(apiService.listHabits(2)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<List<HabitListBean>>() {
                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void handleResult(List<HabitListBean> habitList) {
                        view.showHabitList(habitList);
                    }
                }));
    }
}
