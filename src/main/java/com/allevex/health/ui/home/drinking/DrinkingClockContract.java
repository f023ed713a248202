/*
 * Callback a clock-list screen implements so DrinkingClockPresenter can hand it the stored
 * reminder clocks.
 */
package com.allevex.health.ui.home.drinking;

import com.allevex.health.model.home.drinking.DrinkingClockBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class DrinkingClockContract {
    public interface DrinkingClockView extends BaseContract.BaseView {
        void showClockList(List<DrinkingClockBean> clockList);
    }
}
