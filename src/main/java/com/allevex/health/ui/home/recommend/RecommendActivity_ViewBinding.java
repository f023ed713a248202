/*
 * Looks up RecommendActivity's four bound views by id in the source hierarchy; a missing required
 * view makes the lookup fail, and unbind clears the fields.
 */
package com.allevex.health.ui.home.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.statueView = Utils.findRequiredView(source, R.id.view_statue, "field 'statueView'");
    target.spaceView = Utils.findRequiredView(source, R.id.view_space, "field 'spaceView'");
  }

  /**
   * unbind clears target first, so a second call throws; it only nulls fields because no listeners
   * were set.
   */
  @Override
  public void unbind() {
    RecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.statueView = null;
    target.spaceView = null;
  }
}
