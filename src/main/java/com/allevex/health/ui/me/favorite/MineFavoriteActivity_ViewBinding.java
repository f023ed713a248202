/*
 * Looks up MineFavoriteActivity's recycler view and swipe layout in the given view by id and
 * expected type, and fails if either is missing. unbind nulls both fields and then drops its own
 * target, so a second unbind throws IllegalStateException.
 */
package com.allevex.health.ui.me.favorite;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class MineFavoriteActivity_ViewBinding implements Unbinder {
  private MineFavoriteActivity target;

  public MineFavoriteActivity_ViewBinding(MineFavoriteActivity target, View view) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout =
        Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'swipeLayout'",
            SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineFavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
