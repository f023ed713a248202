/*
 * Connects HealthDetectionActivity's annotated view fields to the views in the inflated layout and
 * clears them again. The constructor looks up each id in source with Utils.findRequiredViewAsType,
 * passing the field name for use in error messages, and stores the result in the matching field.
 * unbind may run only once: the first call nulls target and every bound field, and a second call
 * throws IllegalStateException.
 */
package com.allevex.health.ui.health.detection;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class HealthDetectionActivity_ViewBinding implements Unbinder {
    private HealthDetectionActivity target;

    public HealthDetectionActivity_ViewBinding(HealthDetectionActivity target, View source) {
        this.target = target;

        target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", SurfaceView.class);
        target.tvCountTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_count_time_tip, "field 'tvCountTimeTip'", TextView.class);
        target.count_down_progressbar = Utils.findRequiredViewAsType(source, R.id.count_down_progressbar, "field 'count_down_progressbar'", ZzHorizontalProgressBar.class);
        target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
        target.tvBloodOxygen = Utils.findRequiredViewAsType(source, R.id.tv_blood_oxygen, "field 'tvBloodOxygen'", TextView.class);
        target.tvHighBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_high_blood_pressure, "field 'tvHighBloodPressure'", TextView.class);
        target.tvLowBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_low_blood_pressure, "field 'tvLowBloodPressure'", TextView.class);
        target.electrocardiogramLl = Utils.findRequiredViewAsType(source, R.id.electrocardiogram_ll, "field 'electrocardiogramLl'", LinearLayout.class);
        target.toastText = Utils.findRequiredViewAsType(source, R.id.toast_text, "field 'toastText'", TextView.class);
    }

    @Override
    public void unbind() {
        HealthDetectionActivity target = this.target;
        // A second unbind finds target already null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.cameraView = null;
        target.tvCountTimeTip = null;
        target.count_down_progressbar = null;
        target.tvHeartRate = null;
        target.tvBloodOxygen = null;
        target.tvHighBloodPressure = null;
        target.tvLowBloodPressure = null;
        target.electrocardiogramLl = null;
        target.toastText = null;
    }
}
