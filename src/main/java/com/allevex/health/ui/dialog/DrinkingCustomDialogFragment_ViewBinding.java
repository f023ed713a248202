/*
 * Connects DrinkingCustomDialogFragment to its layout. It binds the amount field and the clear
 * icon, forwards text changes to afterAmountInput, and routes clicks on clear, cancel and confirm
 * to onViewClicked. Every view that gets a listener is kept in a field so unbind can remove it.
 */
package com.allevex.health.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class DrinkingCustomDialogFragment_ViewBinding implements Unbinder {
  private DrinkingCustomDialogFragment target;

  private View amountView;

  /**
   * Holds the exact watcher instance, because removeTextChangedListener in unbind needs the same
   * object that was added.
   */
  private TextWatcher amountViewTextWatcher;

  private View cleanView;

  private View cancelView;

  private View confirmView;

  public DrinkingCustomDialogFragment_ViewBinding(final DrinkingCustomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_amount, "field 'amountEdit' and method 'afterAmountInput'");
    target.amountEdit = Utils.castView(view, R.id.et_amount, "field 'amountEdit'", EditText.class);
    amountView = view;
    // Only afterTextChanged forwards to the fragment, matching the AFTER_TEXT_CHANGED callback
    // declared on afterAmountInput; the other two callbacks do nothing.
    amountViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterAmountInput(p0);
      }
    };
    ((TextView) view).addTextChangedListener(amountViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'cleanImage' and method 'onViewClicked'");
    target.cleanImage = Utils.castView(view, R.id.iv_clean, "field 'cleanImage'", ImageView.class);
    cleanView = view;
    // Clicks go through DebouncingOnClickListener, so a second tap arriving before it re-enables
    // is dropped. Confirming a valid amount therefore reports only once.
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
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrinkingCustomDialogFragment target = this.target;
    // A second unbind throws. The text watcher is removed from the EditText before the references
    // are dropped, so later edits no longer reach the cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountEdit = null;
    target.cleanImage = null;

    ((TextView) amountView).removeTextChangedListener(amountViewTextWatcher);
    amountViewTextWatcher = null;
    amountView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
