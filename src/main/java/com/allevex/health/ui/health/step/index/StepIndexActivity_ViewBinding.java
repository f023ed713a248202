/*
 * Connects a StepIndexActivity's view fields to views under source by resource id, and sends
 * clicks on the progress background image to the activity's onClick. The constructor does every
 * lookup; unbind undoes them once, nulling the same fields and detaching the listener.
 */
package com.allevex.health.ui.health.step.index;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class StepIndexActivity_ViewBinding implements Unbinder {
  private StepIndexActivity target;

  /**
   * Kept so that unbind can still reach the view and remove its click listener after the
   * activity's field has been nulled.
   */
  private View progressBgView;

  public StepIndexActivity_ViewBinding(final StepIndexActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type,
    // and the message names the field.
    target.viewPagerSteps = Utils.findRequiredViewAsType(source, R.id.view_pager_steps, "field 'viewPagerSteps'", ViewPager.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    // Found untyped first because this view is both a field and the click source; the cast for the
    // field follows.
    view = Utils.findRequiredView(source, R.id.iv_progress_bg, "field 'ivProgressBg' and method 'onClick'");
    target.ivProgressBg = Utils.castView(view, R.id.iv_progress_bg, "field 'ivProgressBg'", ImageView.class);
    progressBgView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's reset has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    target.iv_progress_btn = Utils.findRequiredViewAsType(source, R.id.iv_progress_btn, "field 'iv_progress_btn'", ImageView.class);
    target.ll_bubble = Utils.findRequiredViewAsType(source, R.id.ll_bubble, "field 'll_bubble'", LinearLayout.class);
    target.tv_calorie_amount = Utils.findRequiredViewAsType(source, R.id.tv_calorie_amount, "field 'tv_calorie_amount'", TextView.class);
    target.iv_bubble_arc = Utils.findRequiredViewAsType(source, R.id.iv_bubble_arc, "field 'iv_bubble_arc'", ImageView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
    target.tv_score_label = Utils.findRequiredViewAsType(source, R.id.tv_score_label, "field 'tv_score_label'", TextView.class);
  }

  @Override
  public void unbind() {
    StepIndexActivity target = this.target;
    // A second call throws, because the first one clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerSteps = null;
    target.tvDistance = null;
    target.tvScore = null;
    target.ivProgress = null;
    target.ivProgressBg = null;
    target.iv_progress_btn = null;
    target.ll_bubble = null;
    target.tv_calorie_amount = null;
    target.iv_bubble_arc = null;
    target.root_view = null;
    target.tv_score_label = null;

    progressBgView.setOnClickListener(null);
    progressBgView = null;
  }
}
