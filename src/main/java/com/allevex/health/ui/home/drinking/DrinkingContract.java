/*
 * Callbacks a drinking screen implements so that DrinkingPresenter can push the latest record, the
 * seven-day list and a confirmed cup count to it.
 */
package com.allevex.health.ui.home.drinking;

import com.allevex.health.model.home.DrinkingBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class DrinkingContract {
    public interface DrinkingView extends BaseContract.BaseView {
        void showDrinking(DrinkingBean drinkingBean);

        void showDrinkingList(List<DrinkingBean> list);

        void showCount(int needSaveCount);
    }
}
