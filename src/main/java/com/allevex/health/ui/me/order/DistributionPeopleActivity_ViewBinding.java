/*
 * Connects DistributionPeopleActivity's recyclerView field to the R.id.recycler_view view inside
 * the given source. unbind clears that field, and a second call to unbind throws
 * IllegalStateException.
 */
package com.allevex.health.ui.me.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class DistributionPeopleActivity_ViewBinding implements Unbinder {
  private DistributionPeopleActivity target;

  public DistributionPeopleActivity_ViewBinding(DistributionPeopleActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView. The string names the field in that
    // error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DistributionPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
