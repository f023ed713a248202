/*
 * Binds HealthResultActivity's result_recycler_view and statueView to views found in the given
 * source view, and sets both fields back to null on unbind. The target reference is cleared by the
 * first unbind, so a second unbind throws.
 */
package com.allevex.health.ui.health.tools.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class HealthResultActivity_ViewBinding implements Unbinder {
  private HealthResultActivity target;

  public HealthResultActivity_ViewBinding(HealthResultActivity target, View source) {
    this.target = target;

    target.result_recycler_view = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'result_recycler_view'", RecyclerView.class);
    target.statueView = Utils.findRequiredView(source, R.id.view_statue, "field 'statueView'");
  }

  @Override
  public void unbind() {
    HealthResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.result_recycler_view = null;
    target.statueView = null;
  }
}
