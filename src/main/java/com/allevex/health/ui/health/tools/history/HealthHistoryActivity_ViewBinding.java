/*
 * Finds the RecyclerView and MySwipeRefreshLayout in the source view and stores them in
 * HealthHistoryActivity's fields. findRequiredViewAsType throws if an id is missing or its view
 * has the wrong type. No listeners are set here, because the activity attaches its own in
 * initListeners.
 */
package com.allevex.health.ui.health.tools.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.MySwipeRefreshLayout;

public class HealthHistoryActivity_ViewBinding implements Unbinder {
  private HealthHistoryActivity target;

  public HealthHistoryActivity_ViewBinding(HealthHistoryActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.my_swipe = Utils.findRequiredViewAsType(source, R.id.my_swipe, "field 'my_swipe'", MySwipeRefreshLayout.class);
  }

  /**
   * target is cleared first, so a second call throws.
   */
  @Override
  public void unbind() {
    HealthHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.my_swipe = null;
  }
}
