/*
 * Connects HealthToolsActivity to its layout. The constructor finds the four row views in the
 * source view and stores each one in the activity's field. It then gives each row a
 * DebouncingOnClickListener that forwards the click to onViewClicked. unbind undoes all of it, so
 * each instance is bound once and unbound once.
 */
package com.allevex.health.ui.health.tools;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class HealthToolsActivity_ViewBinding implements Unbinder {
  private HealthToolsActivity target;

  /**
   * These four fields keep the clicked views themselves, so unbind can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View viewHeartRate;

  private View viewEmotion;

  private View viewBloodOxygen;

  private View viewBloodPressure;

  public HealthToolsActivity_ViewBinding(final HealthToolsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a RelativeLayout. The description strings name the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_heart_rate, "field 'rlHeartRate' and method 'onViewClicked'");
    target.rlHeartRate = Utils.castView(view, R.id.rl_heart_rate, "field 'rlHeartRate'", RelativeLayout.class);
    viewHeartRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blood_oxygen, "field 'rlBloodOxygen' and method 'onViewClicked'");
    target.rlBloodOxygen = Utils.castView(view, R.id.rl_blood_oxygen, "field 'rlBloodOxygen'", RelativeLayout.class);
    viewBloodOxygen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blood_pressure, "field 'rlBloodPressure' and method 'onViewClicked'");
    target.rlBloodPressure = Utils.castView(view, R.id.rl_blood_pressure, "field 'rlBloodPressure'", RelativeLayout.class);
    viewBloodPressure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_emotion, "field 'rlEmotion' and method 'onViewClicked'");
    target.rlEmotion = Utils.castView(view, R.id.rl_emotion, "field 'rlEmotion'", RelativeLayout.class);
    viewEmotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a second unbind throws instead of running again.
    // Removing the listeners afterwards matters because each one holds the activity as target.
    HealthToolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeartRate = null;
    target.rlBloodOxygen = null;
    target.rlBloodPressure = null;
    target.rlEmotion = null;

    viewHeartRate.setOnClickListener(null);
    viewHeartRate = null;
    viewBloodOxygen.setOnClickListener(null);
    viewBloodOxygen = null;
    viewBloodPressure.setOnClickListener(null);
    viewBloodPressure = null;
    viewEmotion.setOnClickListener(null);
    viewEmotion = null;
  }
}
