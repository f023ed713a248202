/*
 * Declares the view side of the health index screen: one callback for the computed index and one
 * for a detection result.
 */
package com.allevex.health.ui.health.index;

import com.allevex.health.model.HealthDetectionModel;
import com.allevex.health.model.HealthIndexModel;
import com.allevex.health.ui.base.BaseContract;

public class HealthIndexContract {

    public interface HealthIndexView extends BaseContract.BaseView {
        void showHealthIndex(HealthIndexModel model);

        void showDetection(HealthDetectionModel model);
    }
}
