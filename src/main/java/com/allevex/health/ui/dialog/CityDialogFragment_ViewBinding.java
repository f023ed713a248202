/*
 * Connects CityDialogFragment to its inflated layout. It looks up the three pickers by id into the
 * fragment's fields, and routes taps on close, cancel and finish to onViewClicked. The clickable
 * views are kept in fields, so unbind can detach their listeners and drop every reference.
 */
package com.allevex.health.ui.dialog;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class CityDialogFragment_ViewBinding implements Unbinder {
  private CityDialogFragment target;

  private View closeView;

  private View cancelView;

  private View finishView;

  public CityDialogFragment_ViewBinding(final CityDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or is of another type, naming the field
    // from the description string.
    target.provincePicker = Utils.findRequiredViewAsType(source, R.id.np_province, "field 'provincePicker'", NumberPicker.class);
    target.cityPicker = Utils.findRequiredViewAsType(source, R.id.np_city, "field 'cityPicker'", NumberPicker.class);
    target.regionPicker = Utils.findRequiredViewAsType(source, R.id.np_region, "field 'regionPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener ignores further clicks until a posted task re-enables it, so a
    // quick double tap on finish reports only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CityDialogFragment target = this.target;
    // A second unbind throws instead of clearing twice. target is nulled first, so the check holds
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provincePicker = null;
    target.cityPicker = null;
    target.regionPicker = null;

    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
