/*
 * Wires OrderDetailActivity's bound fields to views in the source layout by ID, and sends clicks
 * on three of those views to onViewClicked. The constructor assigns every field before the
 * activity uses them. The three clickable views are also kept here so unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.allevex.health.ui.me.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.MySwipeRefreshLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners. The activity has no field for the
   * express-number button.
   */
  private View checkPersonView;
  private View receiveView;
  private View expressNoView;

  /**
   * Each findRequiredViewAsType throws if its view is missing or has another type, and its
   * description string names the field in that error.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.deliveryDateText = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'deliveryDateText'", TextView.class);
    target.orderStatueText = Utils.findRequiredViewAsType(source, R.id.tv_order_statue, "field 'orderStatueText'", TextView.class);
    target.orderNoText = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNoText'", TextView.class);
    target.orderStatueLayout = Utils.findRequiredViewAsType(source, R.id.iv_order_statue, "field 'orderStatueLayout'", ImageView.class);
    target.orderReceiverNameText = Utils.findRequiredViewAsType(source, R.id.tv_order_receiver_name, "field 'orderReceiverNameText'", TextView.class);
    target.orderReceiverAddressText = Utils.findRequiredViewAsType(source, R.id.tv_order_receiver_address, "field 'orderReceiverAddressText'", TextView.class);
    target.orderReceiverPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_order_receiver_phone, "field 'orderReceiverPhoneText'", TextView.class);
    target.brandIconImage = Utils.findRequiredViewAsType(source, R.id.iv_brand_icon, "field 'brandIconImage'", ImageView.class);
    target.brandNameText = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'brandNameText'", TextView.class);
    target.orderImgImage = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'orderImgImage'", ImageView.class);
    target.orderCurrentPriceText = Utils.findRequiredViewAsType(source, R.id.tv_order_current_price, "field 'orderCurrentPriceText'", TextView.class);
    target.orderBeforePriceText = Utils.findRequiredViewAsType(source, R.id.tv_order_before_price, "field 'orderBeforePriceText'", TextView.class);
    target.orderCountText = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'orderCountText'", TextView.class);
    target.orderNameText = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'orderNameText'", TextView.class);
    target.orderNormText = Utils.findRequiredViewAsType(source, R.id.tv_order_norm, "field 'orderNormText'", TextView.class);
    target.orderTotalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'orderTotalPriceText'", TextView.class);
    target.orderReducePriceText = Utils.findRequiredViewAsType(source, R.id.tv_order_reduce_price, "field 'orderReducePriceText'", TextView.class);
    target.orderActualPriceTetx = Utils.findRequiredViewAsType(source, R.id.tv_order_actual_price, "field 'orderActualPriceTetx'", TextView.class);
    target.healthScoreText = Utils.findRequiredViewAsType(source, R.id.tv_health_score, "field 'healthScoreText'", TextView.class);
    target.actualPriceText = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'actualPriceText'", TextView.class);
    // Bound as a plain View, so no type cast is checked for this field.
    target.expressLayout = Utils.findRequiredView(source, R.id.ll_express, "field 'expressLayout'");
    target.expressFromText = Utils.findRequiredViewAsType(source, R.id.tv_express_from, "field 'expressFromText'", TextView.class);
    target.expressNoText = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'expressNoText'", TextView.class);
    target.orderDeliveryText = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery, "field 'orderDeliveryText'", TextView.class);
    target.checkPersonLayout = Utils.findRequiredViewAsType(source, R.id.ll_check_person, "field 'checkPersonLayout'", LinearLayout.class);
    // The description names both the field and onViewClicked because this view serves both
    // purposes. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_check_person, "field 'checkPersonText' and method 'onViewClicked'");
    target.checkPersonText = Utils.castView(view, R.id.tv_check_person, "field 'checkPersonText'", TextView.class);
    checkPersonView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap does not open the person list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click goes to the same onViewClicked, which tells the views apart by their ID.
        target.onViewClicked(p0);
      }
    });
    target.orderTimeText = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'orderTimeText'", TextView.class);
    target.payTimeText = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'payTimeText'", TextView.class);
    target.sendTimeText = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'sendTimeText'", TextView.class);
    target.completeTimeText = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'completeTimeText'", TextView.class);
    target.paybackTimeText = Utils.findRequiredViewAsType(source, R.id.tv_pay_back_time, "field 'paybackTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_receive, "field 'receiveBtn' and method 'onViewClicked'");
    // Same field-plus-click pattern as the check-person text, here checked to be a Button.
    target.receiveBtn = Utils.castView(view, R.id.btn_order_receive, "field 'receiveBtn'", Button.class);
    receiveView = view;
    // Debouncing keeps a double tap from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only for its click handler; no field on the activity holds this button.
    view = Utils.findRequiredView(source, R.id.btn_express_no, "method 'onViewClicked'");
    expressNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler only forwards the click; the copy to the clipboard happens in
        // onViewClicked.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.deliveryDateText = null;
    target.orderStatueText = null;
    target.orderNoText = null;
    target.orderStatueLayout = null;
    target.orderReceiverNameText = null;
    target.orderReceiverAddressText = null;
    target.orderReceiverPhoneText = null;
    target.brandIconImage = null;
    target.brandNameText = null;
    target.orderImgImage = null;
    target.orderCurrentPriceText = null;
    target.orderBeforePriceText = null;
    target.orderCountText = null;
    target.orderNameText = null;
    target.orderNormText = null;
    target.orderTotalPriceText = null;
    target.orderReducePriceText = null;
    target.orderActualPriceTetx = null;
    target.healthScoreText = null;
    target.actualPriceText = null;
    target.expressLayout = null;
    target.expressFromText = null;
    target.expressNoText = null;
    target.orderDeliveryText = null;
    target.checkPersonLayout = null;
    target.checkPersonText = null;
    target.orderTimeText = null;
    target.payTimeText = null;
    target.sendTimeText = null;
    target.completeTimeText = null;
    target.paybackTimeText = null;
    target.receiveBtn = null;

    // Removing the listeners releases the anonymous click handlers, each of which holds a
    // reference to the activity it calls.
    checkPersonView.setOnClickListener(null);
    checkPersonView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
    expressNoView.setOnClickListener(null);
    expressNoView = null;
  }
}
