/*
 * Binds MineOrderActivity's tabLayout and viewPager fields to their views in the source by ID, and
 * clears both fields on unbind. Each lookup throws if its view is missing or has the wrong type.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.allevex.health.ui.me.order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  public MineOrderActivity_ViewBinding(MineOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
