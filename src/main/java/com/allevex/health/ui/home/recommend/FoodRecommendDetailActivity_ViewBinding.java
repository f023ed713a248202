/*
 * Connects FoodRecommendDetailActivity's annotated fields and click handler to views in the given
 * source hierarchy. The constructor looks up each required view by id, casts it where a type is
 * needed, and routes clicks on the favorite and share views to onViewClicked; unbind undoes all of
 * it.
 */
package com.allevex.health.ui.home.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class FoodRecommendDetailActivity_ViewBinding implements Unbinder {
  private FoodRecommendDetailActivity target;

  private View favoriteView;

  private View shareView;

  public FoodRecommendDetailActivity_ViewBinding(final FoodRecommendDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.statueView = Utils.findRequiredView(source, R.id.view_statue, "field 'statueView'");
    // The favorite view is both a field and a click target, so it is looked up once, cast to
    // ImageView for the field, and kept in favoriteView for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'favoriteImage' and method 'onViewClicked'");
    target.favoriteImage = Utils.castView(view, R.id.iv_favorite, "field 'favoriteImage'", ImageView.class);
    favoriteView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The share view has no field, only a click listener; shareView is kept solely so unbind can
    // remove that listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FoodRecommendDetailActivity target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.statueView = null;
    target.favoriteImage = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
