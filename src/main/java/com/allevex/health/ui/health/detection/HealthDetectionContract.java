/*
 * Declares the view callback through which a health detection result, a HealthDetectionModel, is
 * delivered for display.
 */
package com.allevex.health.ui.health.detection;

import com.allevex.health.model.HealthDetectionModel;
import com.allevex.health.ui.base.BaseContract;

/**
 * 健康检测界面的接口声明。
 */

public class HealthDetectionContract {

    /**
     * 健康检测结果总览
     */
    public interface DetectionCallback extends BaseContract.BaseView {
        void showResult(HealthDetectionModel model);

    }
}
