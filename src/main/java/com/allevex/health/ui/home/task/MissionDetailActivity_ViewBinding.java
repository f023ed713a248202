/*
 * Binds MissionDetailActivity's views from the inflated layout and wires the status button's
 * clicks to onViewClicked, then undoes all of it in unbind. Every lookup is required, so a layout
 * lacking one of these ids fails at bind time rather than leaving a null field.
 */
package com.allevex.health.ui.home.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class MissionDetailActivity_ViewBinding implements Unbinder {
  private MissionDetailActivity target;

  private View statusView;

  public MissionDetailActivity_ViewBinding(final MissionDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'taskStatueBtn' and method 'onViewClicked'");
    target.taskStatueBtn = Utils.castView(view, R.id.tv_status, "field 'taskStatueBtn'", Button.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    statusView = view;
    // The debouncing listener collapses rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'coverImage'", ImageView.class);
    target.taskNameText = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'taskNameText'", TextView.class);
    target.taskFinishConditionText = Utils.findRequiredViewAsType(source, R.id.tv_task_finish_condition, "field 'taskFinishConditionText'", TextView.class);
    target.taskAwardText = Utils.findRequiredViewAsType(source, R.id.tv_task_award, "field 'taskAwardText'", TextView.class);
    target.taskContentText = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'taskContentText'", TextView.class);
  }

  @Override
  public void unbind() {
    MissionDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.taskStatueBtn = null;
    target.coverImage = null;
    target.taskNameText = null;
    target.taskFinishConditionText = null;
    target.taskAwardText = null;
    target.taskContentText = null;

    // Detaching the listener drops its reference to the activity through the final target captured
    // by the anonymous class.
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
