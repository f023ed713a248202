/*
 * Looks up MineFragment's swipe layout and recycler view in the inflated view by id and expected
 * type, and fails if either is missing. unbind nulls both fields and then drops its own target, so
 * a second unbind throws IllegalStateException.
 */
package com.allevex.health.ui.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.MySwipeRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View view) {
    this.target = target;

    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'swipeRefreshLayout'",
            MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
