/*
 * Binds the list header's views for HeaderViewHolder. ButterKnife.bind in the holder's constructor
 * leads here, and the constructor finds each header view by id in the inflated source view and
 * stores it in the holder's matching field. unbind releases the same fields afterwards. One
 * instance serves exactly one holder.
 */
package com.allevex.health.ui.health.tools.result;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.HealthResultCircleProgress;

public class HealthResultActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private HealthResultActivity.HeaderViewHolder target;

  /**
   * Every lookup is required: if an id is absent from the view, or its view has another type,
   * binding fails here, with the quoted field name in the error.
   */
  public HealthResultActivity$HeaderViewHolder_ViewBinding(HealthResultActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.heartRateTv = Utils.findRequiredViewAsType(source, R.id.heart_rate_tv, "field 'heartRateTv'", TextView.class);
    target.tvDetectStatus = Utils.findRequiredViewAsType(source, R.id.tv_detect_status, "field 'tvDetectStatus'", TextView.class);
    target.tvDetectStatusDescribe = Utils.findRequiredViewAsType(source, R.id.tv_detect_status_describe, "field 'tvDetectStatusDescribe'", TextView.class);
    target.rlHeartHistory = Utils.findRequiredViewAsType(source, R.id.rl_heart_history, "field 'rlHeartHistory'", RelativeLayout.class);
    target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.tv_current_value, "field 'tvCurrentValue'", TextView.class);
    target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tvCurrentStatus'", TextView.class);
    target.tvLastValue = Utils.findRequiredViewAsType(source, R.id.tv_last_value, "field 'tvLastValue'", TextView.class);
    target.tvLastStatus = Utils.findRequiredViewAsType(source, R.id.tv_last_status, "field 'tvLastStatus'", TextView.class);
    target.tvAvgValue = Utils.findRequiredViewAsType(source, R.id.tv_avg_value, "field 'tvAvgValue'", TextView.class);
    target.tvAvgStatus = Utils.findRequiredViewAsType(source, R.id.tv_avg_status, "field 'tvAvgStatus'", TextView.class);
    target.result_progress = Utils.findRequiredViewAsType(source, R.id.result_progress, "field 'result_progress'", HealthResultCircleProgress.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthResultActivity.HeaderViewHolder target = this.target;
    // unbind runs only once: target is cleared before the fields, so a second call throws
    // IllegalStateException instead of writing to a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.heartRateTv = null;
    target.tvDetectStatus = null;
    target.tvDetectStatusDescribe = null;
    target.rlHeartHistory = null;
    target.tvCurrentValue = null;
    target.tvCurrentStatus = null;
    target.tvLastValue = null;
    target.tvLastStatus = null;
    target.tvAvgValue = null;
    target.tvAvgStatus = null;
    target.result_progress = null;
    target.tv_unit = null;
  }
}
