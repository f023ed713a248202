/*
 * Wires HealthTipDialogFragment's cancel control to its no-argument onViewClicked. This is the
 * only view it holds, and it binds no fields on the fragment. unbind can run only once: it removes
 * that listener and clears the reference, and a second call throws.
 */
package com.allevex.health.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class HealthTipDialogFragment_ViewBinding implements Unbinder {

  private HealthTipDialogFragment target;
  private View cancelView;

  public HealthTipDialogFragment_ViewBinding(final HealthTipDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with a message naming onViewClicked if R.id.cancel is not in the layout.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener ignores rapid repeat taps; the tapped view is dropped because the
    // fragment's handler takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HealthTipDialogFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching stops later taps from reaching a released fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
