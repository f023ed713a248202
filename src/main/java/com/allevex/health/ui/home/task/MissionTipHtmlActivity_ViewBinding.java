/*
 * Binds MissionTipHtmlActivity's finish button, bottom bar and progress bar on top of the base
 * HTML activity's bindings, and sends finish-button clicks to onViewClicked.
 */
package com.allevex.health.ui.home.task;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.ui.base.BaseHtmlActivity_ViewBinding;

public class MissionTipHtmlActivity_ViewBinding extends BaseHtmlActivity_ViewBinding {
  private MissionTipHtmlActivity target;

  private View finishView;

  public MissionTipHtmlActivity_ViewBinding(final MissionTipHtmlActivity target, View source) {
    // The base binding runs first so the inherited views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.btn_finish, "field 'finishBtn'", TextView.class);
    // Kept so unbind can detach the click listener once the fields are cleared.
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomLayout'", RelativeLayout.class);
    target.missionProgress = Utils.findRequiredViewAsType(source, R.id.pb_finish, "field 'missionProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MissionTipHtmlActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.finishBtn = null;
    target.bottomLayout = null;
    target.missionProgress = null;

    // Own fields and listener are cleared first, then super.unbind clears the inherited bindings;
    // a second call throws before reaching either.
    finishView.setOnClickListener(null);
    finishView = null;

    super.unbind();
  }
}
