/*
 * Copies the weight scale view into the activity's field and routes clicks on the next button to
 * onClick. Missing ids throw at bind time, and unbind clears the field and the listener exactly
 * once.
 */
package com.allevex.health.ui.health.step;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.WeightScalesView;

public class SetWeightActivity_ViewBinding implements Unbinder {
  private SetWeightActivity target;

  private View view;

  public SetWeightActivity_ViewBinding(final SetWeightActivity target, View source) {
    this.target = target;

    View view;
    target.weightView = Utils.findRequiredViewAsType(source, R.id.weight_view, "field 'weightView'", WeightScalesView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    this.view = view;
    // Drops a click that arrives before the previous one has been handled, limiting duplicate
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetWeightActivity target = this.target;
    // A repeated unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weightView = null;

    view.setOnClickListener(null);
    view = null;
  }
}
