/*
 * Declares the view contract for the health result screen: one interface extending
 * BaseContract.BaseView, with calls to show a score summary and lists of heart-rate, blood-oxygen,
 * blood-pressure and recommendation records.
 */
package com.allevex.health.ui.health.tools.result;

import android.graphics.drawable.Drawable;

import com.allevex.health.model.BloodOxygenBean;
import com.allevex.health.model.BloodPressureBean;
import com.allevex.health.model.HeartRateBean;
import com.allevex.health.model.RecommendBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class HealthResultContract {
    public interface ResultView extends BaseContract.BaseView {
        /**
         * The summary carries the colour of the measured type, then the newest, the last and the
         * average reading, each as a value, a status text and a status drawable.
         */
        void showResultSummary(int colorId, String value, String status, Drawable valueDrawable, String lastValue, String lastStatus, Drawable lastDrawable, String
                avgValue, String avgStatus, Drawable avgDrawable);

        void showHeartRateList(List<HeartRateBean> heartRateBeanList);

        void showBloodOxygenList(List<BloodOxygenBean> bloodOxygenBeanList);

        void showBloodPressureList(List<BloodPressureBean> bloodPressureBeanList);

        void showRecommendList(List<RecommendBean> recommendBeanList);
    }
}
