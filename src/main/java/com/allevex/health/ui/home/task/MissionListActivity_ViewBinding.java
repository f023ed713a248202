/*
 * Binds MissionListActivity's RecyclerView and swipe layout from the inflated layout and nulls
 * them in unbind. Both ids are required, so a missing one fails at bind time. A second unbind
 * throws because target is already cleared.
 */
package com.allevex.health.ui.home.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.MySwipeRefreshLayout;

public class MissionListActivity_ViewBinding implements Unbinder {
  private MissionListActivity target;

  public MissionListActivity_ViewBinding(MissionListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MissionListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
