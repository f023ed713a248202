/*
 * Binds DetectionResultActivity's views. The constructor looks up each required view in source by
 * id and stores it in the target's fields, failing if a view is absent or of the wrong type. It
 * also wires the health-index button to target.onClick through a debouncing listener. unbind
 * clears those fields and the listener, and it works only once.
 */
package com.allevex.health.ui.health.detection;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class DetectionResultActivity_ViewBinding implements Unbinder {
  private DetectionResultActivity target;

  /**
   * The button view is kept here so that unbind can remove its click listener.
   */
  private View sourceView;

  public DetectionResultActivity_ViewBinding(final DetectionResultActivity target, View source) {
    this.target = target;

    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    target.tvHeartRateStatus = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_status, "field 'tvHeartRateStatus'", TextView.class);
    target.tvBloodOxygen = Utils.findRequiredViewAsType(source, R.id.tv_blood_oxygen, "field 'tvBloodOxygen'", TextView.class);
    target.tvBloodOxygenStatus = Utils.findRequiredViewAsType(source, R.id.tv_blood_oxygen_status, "field 'tvBloodOxygenStatus'", TextView.class);
    target.tvBloodHighPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_high_pressure, "field 'tvBloodHighPressure'", TextView.class);
    target.tvBloodHighPressureStatus = Utils.findRequiredViewAsType(source, R.id.tv_blood_high_pressure_status, "field 'tvBloodHighPressureStatus'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing button reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_health_index_page, "field 'btn_health_index_page' and method 'onClick'");
    target.btn_health_index_page = Utils.castView(view, R.id.btn_health_index_page, "field 'btn_health_index_page'", Button.class);
    sourceView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetectionResultActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeartRate = null;
    target.tvHeartRateStatus = null;
    target.tvBloodOxygen = null;
    target.tvBloodOxygenStatus = null;
    target.tvBloodHighPressure = null;
    target.tvBloodHighPressureStatus = null;
    target.btn_health_index_page = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are now
    // null.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
