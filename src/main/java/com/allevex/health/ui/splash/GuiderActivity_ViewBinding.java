/*
 * Binds GuiderActivity's ViewPager by id on construction and clears it on unbind. A second unbind
 * throws because target is already null.
 */
package com.allevex.health.ui.splash;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class GuiderActivity_ViewBinding implements Unbinder {
  private GuiderActivity target;

  public GuiderActivity_ViewBinding(GuiderActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuiderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
