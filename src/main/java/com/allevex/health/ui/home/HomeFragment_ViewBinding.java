/*
 * Binds the home fragment's refresh layout, list and status view fields from an inflated view, and
 * clears them again on unbind.
 */
package com.allevex.health.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.MySwipeRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent, or, for the typed ones, if the view has the wrong
    // class; the quoted field name goes into the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.statueView = Utils.findRequiredView(source, R.id.view_statue, "field 'statueView'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.statueView = null;
  }
}
