/*
 * Callbacks a habit-choice screen implements so HabitListPresenter can deliver the habit list and
 * signal that a choice was accepted.
 */
package com.allevex.health.ui.home.drinking;

import com.allevex.health.model.home.drinking.HabitListBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class HabitListContract {
    public interface HabitListView extends BaseContract.BaseView {
        void showHabitList(List<HabitListBean> list);

        void onHabitSelected();
    }
}
