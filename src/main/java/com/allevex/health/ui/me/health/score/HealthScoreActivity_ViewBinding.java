/*
 * Finds the tab strip, pager and balance text in HealthScoreActivity's layout, assigns them to its
 * fields, and clears them in unbind(). Each lookup throws if its id is missing or the view has
 * another type, and unbind() may run only once.
 */
package com.allevex.health.ui.me.health.score;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HealthScoreActivity_ViewBinding implements Unbinder {
  private HealthScoreActivity target;

  public HealthScoreActivity_ViewBinding(HealthScoreActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'scoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthScoreActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.scoreText = null;
  }
}
