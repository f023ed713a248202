/*
 * Connects DrinkingDialogFragment to its inflated layout. It looks up the close icon, the four
 * option layouts and the four labels, and stores them in the fragment's fields. It routes taps on
 * the icon and the options to onViewClicked. unbind undoes all of this once, clearing the fragment
 * fields and the click listeners.
 */
package com.allevex.health.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class DrinkingDialogFragment_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DrinkingDialogFragment target;
  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View cancelImageView;
  private View drinkingMoreView;
  private View drinking300View;
  private View drinking220View;
  private View drinking30View;

  public DrinkingDialogFragment_ViewBinding(final DrinkingDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The quoted text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_drinking, "field 'cancelImage' and method 'onViewClicked'");
    target.cancelImage = Utils.castView(view, R.id.iv_drinking, "field 'cancelImage'", ImageView.class);
    cancelImageView = view;
    // The library's debouncing listener filters rapid repeat taps before forwarding the tapped
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drinking_more, "method 'onViewClicked'");
    drinkingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drinking_300, "method 'onViewClicked'");
    drinking300View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drinking_220, "method 'onViewClicked'");
    drinking220View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drinking_30, "method 'onViewClicked'");
    drinking30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The option layouts are looked up a second time, as typed views for the list. This order,
    // with more first, fixes the angles the fragment assigns.
    target.layoutViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_drinking_more, "field 'layoutViews'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_drinking_300, "field 'layoutViews'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_drinking_220, "field 'layoutViews'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_drinking_30, "field 'layoutViews'", LinearLayout.class));
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_drinking_30, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_drinking_220, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_drinking_300, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_drinking_more, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    DrinkingDialogFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the fragment no longer holds onto the destroyed layout.
    target.cancelImage = null;
    target.layoutViews = null;
    target.textViews = null;

    // Listeners are cleared so that the views no longer call back into the fragment.
    cancelImageView.setOnClickListener(null);
    cancelImageView = null;
    drinkingMoreView.setOnClickListener(null);
    drinkingMoreView = null;
    drinking300View.setOnClickListener(null);
    drinking300View = null;
    drinking220View.setOnClickListener(null);
    drinking220View = null;
    drinking30View.setOnClickListener(null);
    drinking30View = null;
  }
}
