/*
 * Fills DiscoverFragment's seven view fields from the inflated layout and routes clicks on four
 * header entries to its onViewClicked. The constructor must run before the fragment touches those
 * fields. unbind reverses both steps: it nulls the fragment's view fields and detaches the click
 * listeners, and it throws if called twice.
 */
package com.allevex.health.ui.discovery;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.header.HeaderViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  private View geneTestView;

  private View healthJourneyView;

  private View healthLiveView;

  private View healthToolView;

  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    // statueView is found as a plain View. The other fields use the typed lookup, which also fails
    // if the view found is not the expected class.
    target.statueView = Utils.findRequiredView(source, R.id.view_statue, "field 'statueView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.headerViewPager = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'headerViewPager'", HeaderViewPager.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // All four click targets go to the same onViewClicked, which switches on the view id. Each is
    // kept in a field so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_gene_test, "method 'onViewClicked'");
    geneTestView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one double tap opens a screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_journey, "method 'onViewClicked'");
    healthJourneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_live, "method 'onViewClicked'");
    healthLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_tool, "method 'onViewClicked'");
    healthToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the fragment's views can still be
    // nulled; the cleared field makes a second call throw.
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that runs sees null views, which is why showError and
    // stopRefresh check for null.
    target.statueView = null;
    target.swipeRefreshLayout = null;
    target.headerViewPager = null;
    target.titleText = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerView = null;

    // Removing the listeners breaks the references from these views back to the fragment.
    geneTestView.setOnClickListener(null);
    geneTestView = null;
    healthJourneyView.setOnClickListener(null);
    healthJourneyView = null;
    healthLiveView.setOnClickListener(null);
    healthLiveView = null;
    healthToolView.setOnClickListener(null);
    healthToolView = null;
  }
}
