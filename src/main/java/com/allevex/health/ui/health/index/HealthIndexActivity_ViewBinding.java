/*
 * Connects HealthIndexActivity to its layout. The constructor looks up each required view in
 * source and assigns it to a field of target, then attaches click handlers for the compute and
 * detect buttons that call target.onClick. unbind reverses this: it nulls every field and detaches
 * both listeners, and it may run only once. The constructor needs an already inflated source view,
 * and after unbind the activity's view fields are null again.
 */
package com.allevex.health.ui.health.index;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.HealthCircleProgress;

public class HealthIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private HealthIndexActivity target;

  /**
   * The compute button has no field on target, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View computeView;
  private View toDetectView;

  public HealthIndexActivity_ViewBinding(final HealthIndexActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source or the view has another class, the lookup throws an
    // exception whose message includes the description string passed here.
    target.healthProgress = Utils.findRequiredViewAsType(source, R.id.health_progressGoalReadiness, "field 'healthProgress'", HealthCircleProgress.class);
    target.healthIndexLabel = Utils.findRequiredViewAsType(source, R.id.tv_health_index, "field 'healthIndexLabel'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'saveBtn'", Button.class);
    // This same btn_to_detect view also gets a click listener below.
    target.btnToDetect = Utils.findRequiredViewAsType(source, R.id.btn_to_detect, "field 'btnToDetect'", Button.class);
    target.tvIsDetectLabel = Utils.findRequiredViewAsType(source, R.id.tv_is_detect, "field 'tvIsDetectLabel'", TextView.class);
    target.heartRateLabel = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_label, "field 'heartRateLabel'", TextView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heartRate, "field 'tvHeartRate'", TextView.class);
    target.pb_heart_rate = Utils.findRequiredViewAsType(source, R.id.pb_heart_rate, "field 'pb_heart_rate'", ProgressBar.class);
    target.tv_heart_rate_status = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_status, "field 'tv_heart_rate_status'", TextView.class);
    target.bloodPressureLabel = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_label, "field 'bloodPressureLabel'", TextView.class);
    target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
    target.tv_blood_pressure_status = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_status, "field 'tv_blood_pressure_status'", TextView.class);
    target.pb_blood_pressure = Utils.findRequiredViewAsType(source, R.id.pb_blood_pressure, "field 'pb_blood_pressure'", ProgressBar.class);
    target.bloodOxygenLabel = Utils.findRequiredViewAsType(source, R.id.tv_blood_oxygen_label, "field 'bloodOxygenLabel'", TextView.class);
    target.tvBloodOxygen = Utils.findRequiredViewAsType(source, R.id.tv_blood_oxygen, "field 'tvBloodOxygen'", TextView.class);
    target.tv_blood_oxygen_status = Utils.findRequiredViewAsType(source, R.id.tv_blood_oxygen_status, "field 'tv_blood_oxygen_status'", TextView.class);
    target.pb_blood_oxygen = Utils.findRequiredViewAsType(source, R.id.pb_blood_oxygen, "field 'pb_blood_oxygen'", ProgressBar.class);
    // heartRateRl and rl_heart_rate are bound from two different ids.
    target.heartRateRl = Utils.findRequiredViewAsType(source, R.id.heart_rate_rl, "field 'heartRateRl'", RelativeLayout.class);
    target.rl_heart_rate = Utils.findRequiredViewAsType(source, R.id.rl_heart_rate, "field 'rl_heart_rate'", RelativeLayout.class);
    target.rl_blood_pressure = Utils.findRequiredViewAsType(source, R.id.rl_blood_pressure, "field 'rl_blood_pressure'", RelativeLayout.class);
    target.rl_blood_oxygen = Utils.findRequiredViewAsType(source, R.id.rl_blood_oxygen, "field 'rl_blood_oxygen'", RelativeLayout.class);
    target.tvTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'tvTotalDays'", TextView.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field 'tvSteps'", TextView.class);
    target.tvDrink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'tvDrink'", TextView.class);
    target.tvStepsStatus = Utils.findRequiredViewAsType(source, R.id.tv_steps_status, "field 'tvStepsStatus'", TextView.class);
    target.tvDrinkStatus = Utils.findRequiredViewAsType(source, R.id.tv_drink_status, "field 'tvDrinkStatus'", TextView.class);
    target.pb_steps = Utils.findRequiredViewAsType(source, R.id.pb_steps, "field 'pb_steps'", ProgressBar.class);
    target.pb_drink = Utils.findRequiredViewAsType(source, R.id.pb_drink, "field 'pb_drink'", ProgressBar.class);
    target.rlSteps = Utils.findRequiredViewAsType(source, R.id.rl_steps, "field 'rlSteps'", RelativeLayout.class);
    target.rlDrink = Utils.findRequiredViewAsType(source, R.id.rl_drink, "field 'rlDrink'", RelativeLayout.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    target.tvBeyondRate = Utils.findRequiredViewAsType(source, R.id.tv_beyond_rate, "field 'tvBeyondRate'", TextView.class);
    // Uses an untyped lookup because only a View is needed to attach a click listener.
    view = Utils.findRequiredView(source, R.id.btn_compute, "method 'onClick'");
    computeView = view;
    // Drops rapid repeat clicks, so a double tap does not run onClick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share target.onClick, so the activity tells them apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_detect, "method 'onClick'");
    // Kept apart from target.btnToDetect because that field is nulled in unbind before this view's
    // listener is removed.
    toDetectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthIndexActivity target = this.target;
    // A second unbind call fails here instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.healthProgress = null;
    target.healthIndexLabel = null;
    target.tvScore = null;
    target.saveBtn = null;
    target.btnToDetect = null;
    target.tvIsDetectLabel = null;
    target.heartRateLabel = null;
    target.tvHeartRate = null;
    target.pb_heart_rate = null;
    target.tv_heart_rate_status = null;
    target.bloodPressureLabel = null;
    target.tvBloodPressure = null;
    target.tv_blood_pressure_status = null;
    target.pb_blood_pressure = null;
    target.bloodOxygenLabel = null;
    target.tvBloodOxygen = null;
    target.tv_blood_oxygen_status = null;
    target.pb_blood_oxygen = null;
    target.heartRateRl = null;
    target.rl_heart_rate = null;
    target.rl_blood_pressure = null;
    target.rl_blood_oxygen = null;
    target.tvTotalDays = null;
    target.tvSteps = null;
    target.tvDrink = null;
    target.tvStepsStatus = null;
    target.tvDrinkStatus = null;
    target.pb_steps = null;
    target.pb_drink = null;
    target.rlSteps = null;
    target.rlDrink = null;
    target.rlScore = null;
    target.tvBeyondRate = null;

    // Each anonymous listener captures target; removing them stops the views from keeping the
    // activity reachable.
    computeView.setOnClickListener(null);
    computeView = null;
    toDetectView.setOnClickListener(null);
    toDetectView = null;
  }
}
