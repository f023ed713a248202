/*
 * Declares the view side of the measurement history screen, on top of BaseContract.BaseView. A
 * presenter uses one callback per measurement kind to hand over a loaded page.
 */
package com.allevex.health.ui.health.tools.history;

import com.allevex.health.model.BloodOxygenBean;
import com.allevex.health.model.BloodPressureBean;
import com.allevex.health.model.HeartRateBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

/**
 * 检测历史
 */
public class HealthHistoryContract {
    public interface HistoryView extends BaseContract.BaseView {
        void showHeartRates(List<HeartRateBean> heartRates);
        void showBloodOxygens(List<BloodOxygenBean> bloodOxygens);
        void showBloodPressures(List<BloodPressureBean> bloodPressures);
    }
}
