/*
 * Sends taps on PhotoDialogFragment's close, photo, album and cancel controls to its
 * onViewClicked. It keeps the four views but binds no fragment fields. unbind detaches every
 * listener exactly once and throws if called again.
 */
package com.allevex.health.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class PhotoDialogFragment_ViewBinding implements Unbinder {

  /**
   * Non-null between construction and unbind; its null state is what the unbind guard checks.
   */
  private PhotoDialogFragment target;
  private View closeView;
  private View photoView;
  private View albumView;
  private View cancelView;

  public PhotoDialogFragment_ViewBinding(final PhotoDialogFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: it fails with a message naming onViewClicked when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener filters rapid repeat taps and forwards the view so the fragment can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo, "method 'onViewClicked'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_album, "method 'onViewClicked'");
    albumView = view;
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
    PhotoDialogFragment target = this.target;
    // Prevents a second unbind from calling setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener before dropping the view stops stray taps from calling into the
    // fragment after release.
    closeView.setOnClickListener(null);
    closeView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
