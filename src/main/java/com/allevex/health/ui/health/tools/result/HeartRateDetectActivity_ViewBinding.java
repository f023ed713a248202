/*
 * Binds HeartRateDetectActivity's annotated view fields to views found inside a source view and
 * clears them again on unbind. The constructor looks up each id and assigns the matching field,
 * and unbind sets the same fields to null. The target reference is dropped on the first unbind, so
 * each binding can be undone only once.
 */
package com.allevex.health.ui.health.tools.result;

import android.support.v7.widget.CardView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

public class HeartRateDetectActivity_ViewBinding implements Unbinder {
  private HeartRateDetectActivity target;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class fails here. The quoted
   * field name is the one reported in that failure.
   */
  public HeartRateDetectActivity_ViewBinding(HeartRateDetectActivity target, View source) {
    this.target = target;

    target.camera_view = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'camera_view'", SurfaceView.class);
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", LinearLayout.class);
    target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", DonutProgress.class);
    target.layoutHeartRate = Utils.findRequiredViewAsType(source, R.id.layoutHeartRate, "field 'layoutHeartRate'", CardView.class);
    target.heart_rate_tv = Utils.findRequiredViewAsType(source, R.id.heart_rate_tv, "field 'heart_rate_tv'", TextView.class);
    target.heart_rate_rl = Utils.findRequiredViewAsType(source, R.id.heart_rate_rl, "field 'heart_rate_rl'", RelativeLayout.class);
    target.begin_tip_tv = Utils.findRequiredViewAsType(source, R.id.begin_tip_tv, "field 'begin_tip_tv'", TextView.class);
    target.electrocardiogram_ll = Utils.findRequiredViewAsType(source, R.id.electrocardiogram_ll, "field 'electrocardiogram_ll'", LinearLayout.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.toastText = Utils.findRequiredViewAsType(source, R.id.toast_text, "field 'toastText'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartRateDetectActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds its views after unbinding.
    target.camera_view = null;
    target.toolbar_layout = null;
    target.circle_progress = null;
    target.layoutHeartRate = null;
    target.heart_rate_tv = null;
    target.heart_rate_rl = null;
    target.begin_tip_tv = null;
    target.electrocardiogram_ll = null;
    target.tv_unit = null;
    target.toastText = null;
  }
}
