/*
 * Binds HealthMemberActivity's annotated fields to views found under a given root and wires the
 * join button to onViewClicked; unbind() undoes both. The constructor needs the inflated layout,
 * because every lookup is required and throws on a missing id or a view of the wrong type. Both
 * lists are built in annotation order, which the activity relies on to match images to animations
 * and backgrounds to aspect ratios. unbind() may be called only once.
 */
package com.allevex.health.ui.me.health.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class HealthMemberActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind() can clear its fields; null means bindings are already cleared.
   */
  private HealthMemberActivity target;

  /**
   * Kept so that unbind() can remove the click listener.
   */
  private View joinView;

  public HealthMemberActivity_ViewBinding(final HealthMemberActivity target, View source) {
    this.target = target;

    View view;
    target.statueView = Utils.findRequiredView(source, R.id.view_statue, "field 'statueView'");
    target.nonMemberLayout = Utils.findRequiredViewAsType(source, R.id.ll_non_member, "field 'nonMemberLayout'", LinearLayout.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.ll_is_member, "field 'memberLayout'", RelativeLayout.class);
    target.avatarNoImage = Utils.findRequiredViewAsType(source, R.id.iv_avater_no, "field 'avatarNoImage'", ImageView.class);
    target.avatarHasImage = Utils.findRequiredViewAsType(source, R.id.iv_avater_has, "field 'avatarHasImage'", ImageView.class);
    target.nameNoText = Utils.findRequiredViewAsType(source, R.id.tv_name_no, "field 'nameNoText'", TextView.class);
    target.nameHasText = Utils.findRequiredViewAsType(source, R.id.tv_name_has, "field 'nameHasText'", TextView.class);
    target.memberTimeText = Utils.findRequiredViewAsType(source, R.id.tv_member_time, "field 'memberTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onViewClicked'");
    joinView = view;
    // A debouncing listener ignores clicks that follow too closely, so a double tap opens the web
    // page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The order iv_anim1 to iv_anim4 must match the activity's animResIds index by index.
    target.animImageList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_anim1, "field 'animImageList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_anim2, "field 'animImageList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_anim3, "field 'animImageList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_anim4, "field 'animImageList'", ImageView.class));
    // The order must match the three aspect ratios that resizeBackgroundViews applies.
    target.bgViewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.view_bg1, "field 'bgViewList'"), 
        Utils.findRequiredView(source, R.id.view_bg2, "field 'bgViewList'"), 
        Utils.findRequiredView(source, R.id.view_bg3, "field 'bgViewList'"));
  }

  @Override
  public void unbind() {
    HealthMemberActivity target = this.target;
    // A second call throws, so callers must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before its fields, so any later unbind() call fails at once.
    this.target = null;

    target.statueView = null;
    target.nonMemberLayout = null;
    target.memberLayout = null;
    target.avatarNoImage = null;
    target.avatarHasImage = null;
    target.nameNoText = null;
    target.nameHasText = null;
    target.memberTimeText = null;
    target.animImageList = null;
    target.bgViewList = null;

    // Removing the listener drops its reference to the activity, so the button cannot reach the
    // activity after unbind.
    joinView.setOnClickListener(null);
    joinView = null;
  }
}
