/*
 * Binds DrinkingGoalFinishDialogFragment's goal text view and sends taps on the close icon and
 * share button to its onViewClicked. Lookups fail with a message naming the field or method if an
 * id is absent. unbind releases the bindings once: it nulls the field and removes both listeners,
 * and a second call throws.
 */
package com.allevex.health.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class DrinkingGoalFinishDialogFragment_ViewBinding implements Unbinder {

  private DrinkingGoalFinishDialogFragment target;
  private View closeView;
  private View shareView;

  public DrinkingGoalFinishDialogFragment_ViewBinding(
      final DrinkingGoalFinishDialogFragment target, View source) {
    this.target = target;

    View view;
    // Required and typed lookup: it fails if tv_goal is missing or is not a TextView.
    target.goalText = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'goalText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener drops rapid repeat taps, then passes the tapped view so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrinkingGoalFinishDialogFragment target = this.target;
    // target doubles as the bound flag; it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goalText = null;

    // Kept views let the listeners be removed here without looking the ids up again.
    closeView.setOnClickListener(null);
    closeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
