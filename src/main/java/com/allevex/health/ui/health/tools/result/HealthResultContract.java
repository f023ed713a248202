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
         * The summary carries a score, a level, a ratings text and a drawable, plus two values,
         * each with its own suffix and circle drawable.
         */
        void showResultSummary(int score, String userHealthLevel, String ratings, Drawable drawable, String value1, String value1Suffix, Drawable circleDrawable1, String
                value2, String value2Suffix, Drawable circleDrawable2);

        void showHeartRateList(List<HeartRateBean> heartRateBeanList);

        void showBloodOxygenList(List<BloodOxygenBean> bloodOxygenBeanList);

        void showBloodPressureList(List<BloodPressureBean> bloodPressureBeanList);

        void showRecommendList(List<RecommendBean> recommendBeanList);
    }
}
