/*
 * Declares the calls the presenter makes on the step-setting screen: delivering the habit list and
 * announcing that a goal was saved.
 */
package com.allevex.health.ui.health.step.setting;

import com.allevex.health.model.home.drinking.HabitListBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class StepSettingContract {

    public interface StepSettingView extends BaseContract.BaseView {
        void showHabits(List<HabitListBean> habits);

        /**
         * 广播通知运动目标已设置
         */
        void postHabitRunEvent();
    }
}
