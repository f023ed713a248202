/*
 * Sends taps on GenderDialogFragment's close, male, female and cancel controls to its
 * onViewClicked. It binds no fields on the fragment: it only keeps the four views so that their
 * listeners can be removed later. unbind may run once; after that the target reference is null and
 * any further call throws IllegalStateException.
 */
package com.allevex.health.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class GenderDialogFragment_ViewBinding implements Unbinder {

  /**
   * Holds the fragment only to detect a repeated unbind; no fragment fields are written.
   */
  private GenderDialogFragment target;
  private View closeView;
  private View maleView;
  private View femaleView;
  private View cancelView;

  public GenderDialogFragment_ViewBinding(final GenderDialogFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: if iv_close is missing from the layout, this fails with a message naming
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // Every control gets its own debouncing listener that forwards the tapped view unchanged, so
    // the fragment tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_male, "method 'onViewClicked'");
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_female, "method 'onViewClicked'");
    femaleView = view;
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
  }

  @Override
  public void unbind() {
    GenderDialogFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its reference is dropped, so a later tap cannot reach the
    // fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
