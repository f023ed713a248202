/*
 * Shows the full detail of one order and lets the user confirm receipt or copy the tracking
 * number. The order id arrives through the intent. initViews attaches this view to the presenter
 * and asks it to load that order. Both the first load and pull-to-refresh end in showOrderDetail
 * or showError, and each of these stops the loading indicators. showOrderDetail keeps the latest
 * OrderDetailBean, which click handling and onReceiveSuccess later read. After a successful
 * receipt, the local copy is marked completed, an OrderEvent is posted on EventBus, and the page
 * is redrawn without reloading.
 */
package com.allevex.health.ui.me.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.event.OrderEvent;
import com.allevex.health.model.mine.OrderBean;
import com.allevex.health.model.mine.OrderDetailBean;
import com.allevex.health.model.GeneDetailModel;
import com.allevex.health.model.mine.PersonBean;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.dialog.DialogListener;
import com.allevex.health.util.DensityUtils;
import com.allevex.health.util.ToastUtil;
import com.allevex.health.util.ToastUtils;
import com.allevex.health.util.glide.ImageLoader;
import com.allevex.health.widget.MySwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BasePresenterActivity<OrderPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, OrderContract.OrderView {

    @BindView(R.id.tv_delivery_date)
    TextView deliveryDateText;

    @BindView(R.id.swipe_layout)
    MySwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_order_statue)
    TextView orderStatueText;

    @BindView(R.id.tv_order_no)
    TextView orderNoText;

    @BindView(R.id.iv_order_statue)
    ImageView orderStatueLayout;

    @BindView(R.id.tv_order_receiver_name)
    TextView orderReceiverNameText;

    @BindView(R.id.tv_order_receiver_address)
    TextView orderReceiverAddressText;

    @BindView(R.id.tv_order_receiver_phone)
    TextView orderReceiverPhoneText;

    @BindView(R.id.iv_brand_icon)
    ImageView brandIconImage;

    @BindView(R.id.tv_brand_name)
    TextView brandNameText;

    @BindView(R.id.iv_order_img)
    ImageView orderImgImage;

    @BindView(R.id.tv_order_current_price)
    TextView orderCurrentPriceText;

    @BindView(R.id.tv_order_before_price)
    TextView orderBeforePriceText;

    @BindView(R.id.tv_order_count)
    TextView orderCountText;

    @BindView(R.id.tv_order_name)
    TextView orderNameText;

    @BindView(R.id.tv_order_norm)
    TextView orderNormText;

    @BindView(R.id.tv_order_total_price)
    TextView orderTotalPriceText;

    @BindView(R.id.tv_order_reduce_price)
    TextView orderReducePriceText;

    @BindView(R.id.tv_order_actual_price)
    TextView orderActualPriceTetx;

    @BindView(R.id.tv_health_score)
    TextView healthScoreText;

    @BindView(R.id.tv_actual_price)
    TextView actualPriceText;

    @BindView(R.id.ll_express)
    View expressLayout;

    @BindView(R.id.tv_express_from)
    TextView expressFromText;

    @BindView(R.id.tv_express_no)
    TextView expressNoText;

    @BindView(R.id.tv_order_delivery)
    TextView orderDeliveryText;

    @BindView(R.id.ll_check_person)
    LinearLayout checkPersonLayout;

    @BindView(R.id.tv_check_person)
    TextView checkPersonText;

    @BindView(R.id.tv_order_time)
    TextView orderTimeText;

    @BindView(R.id.tv_pay_time)
    TextView payTimeText;

    @BindView(R.id.tv_send_time)
    TextView sendTimeText;

    @BindView(R.id.tv_complete_time)
    TextView completeTimeText;

    @BindView(R.id.tv_pay_back_time)
    TextView paybackTimeText;

    @BindView(R.id.btn_order_receive)
    Button receiveBtn;

    /**
     * Stays -1 when the intent has no "INTENT_BEAN_ID" extra; in that case -1 is passed to the
     * presenter as the order id.
     */
    private long orderId = -1;

    /**
     * The last non-null order passed to showOrderDetail, and null until then. onViewClicked and
     * onReceiveSuccess assume an order has already been shown.
     */
    private OrderDetailBean orderDetail;

    /**
     * The extra key must match the one read in readIntentExtras.
     */
    public static void start(Context context, long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("INTENT_BEAN_ID", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_order_detail;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        // Builds a UiComponent on top of the app component and injects this activity. Its
        // dependencies are filled in here, and initViews then uses presenter.
        UiComponent.builder()
                .setAppComponent(componentProvider)
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        // Paired with dismissProgress in showOrderDetail and showError, so the indicator clears
        // whether the load succeeds or fails.
        showLoading();
        swipeRefreshLayout.setOnRefreshListener(this);
        // The view is attached before the load request so the presenter has a view to report its
        // result to.
        presenter.attachView(this);
        presenter.loadOrderDetail(orderId);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Passing the current orderId as the default keeps -1 when the extra is absent.
        orderId = getIntent().getLongExtra("INTENT_BEAN_ID", orderId);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.order_detail);
    }

    @Override
    public void onRefresh() {
        // Reloads the same order. The swipe spinner is stopped when showOrderDetail or showError
        // runs.
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void onReceiveSuccess(long orderId) {
        ToastUtils.showIconToast(this, R.drawable.icon_smile_face, "收货成功");
        // Updates the held order in place instead of reloading it: the status becomes 5 with its
        // status name, and the confirm time is formatted from the current clock. The posted
        // OrderEvent carries the id so EventBus subscribers can react. The redraw then skips the
        // status 2 branch, which hides the receive button and countdown, and it shows the
        // completion time row.
        orderDetail.setStatus(5);
        orderDetail.setStatusName("已完成");
        orderDetail.setConfirmTime(ToastUtil.formatTime(System.currentTimeMillis()));
        OrderEvent orderEvent = new OrderEvent();
        orderEvent.orderId = orderId;
        EventBus.getDefault().post(orderEvent);
        showOrderDetail(orderDetail);
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {
        dismissProgress();
        swipeRefreshLayout.setRefreshing(false);
        // A null result only stops the indicators; the page keeps whatever it showed before.
        if (orderDetail == null) {
            return;
        }
        this.orderDetail = orderDetail;

        // Only an order with status 2 and a positive count of seconds left gets the receive button
        // and the countdown line; every other order hides both. For example, status 2 with 0
        // seconds left hides them.
        if (orderDetail.getStatus() == 2 && orderDetail.getDiffSecs() > 0) {

            // setCompoundDrawables draws the drawable within its own bounds. The bounds are
            // therefore set here to a 20dp square converted to pixels; without them the icon would
            // not appear at that size.
            Drawable errorIcon=getResources().getDrawable(R.drawable.toast_error);
            errorIcon.setBounds(0, 0, DensityUtils.dp2px(this, 20.0F), DensityUtils.dp2px(this, 20.0F));
            deliveryDateText.setCompoundDrawables(errorIcon,null,null,null);
            deliveryDateText.setVisibility(View.VISIBLE);

            receiveBtn.setVisibility(View.VISIBLE);
            // The text view and the seconds left are handed to the presenter, which drives the
            // countdown text.
            presenter.startCountdown(deliveryDateText, orderDetail.getDiffSecs());

        } else {
            receiveBtn.setVisibility(View.GONE);
            deliveryDateText.setVisibility(View.GONE);
        }
        GeneDetailModel.OrderReceiptBean orderReceipt = orderDetail.getOrderReceipt();
        // Receiver name, phone and address are filled in only when the order has a receipt.
        if (orderReceipt != null) {
            orderReceiverNameText.setText(String.format(getString(R.string.order_receiver), orderReceipt.getName()));
            orderReceiverPhoneText.setText(orderReceipt.getMobile());
            orderReceiverAddressText.setText(String.format(getString(R.string.order_address), orderReceipt.getAllAddress()));
            // The tracking row becomes visible only when both the courier company and the tracking
            // number are non-empty.
            if (!TextUtils.isEmpty(orderReceipt.getExpressCompany()) && !TextUtils.isEmpty(orderReceipt.getExpressNo())) {
                expressLayout.setVisibility(View.VISIBLE);
                expressFromText.setText(orderReceipt.getExpressCompany());
                expressNoText.setText(String.format(getString(R.string.express_no), orderReceipt.getExpressNo()));
            }
        }
        orderStatueText.setText(orderDetail.getStatusName());
        orderNoText.setText(String.format(getString(R.string.order_number_detail), orderDetail.getDisplayOrderNo()));

        // Picks the status icon for statuses 1 to 6; any other status leaves the icon unchanged.
        // Statuses 2 and 5 also show the ship time taken from the receipt. Status 5 adds the
        // completion time, and status 6 shows the refund time.
        if (orderDetail.getStatus() == 1) {
            orderStatueLayout.setBackgroundResource(R.drawable.icon_order_statue1);
        } else if (orderDetail.getStatus() == 2) {
            orderStatueLayout.setBackgroundResource(R.drawable.icon_order_statue2);
            sendTimeText.setText(String.format(getString(R.string.send_time), orderReceipt.getExpressTime()));
            sendTimeText.setVisibility(View.VISIBLE);
        } else if (orderDetail.getStatus() == 3) {
            orderStatueLayout.setBackgroundResource(R.drawable.icon_order_statue3);
        } else if (orderDetail.getStatus() == 4) {
            orderStatueLayout.setBackgroundResource(R.drawable.icon_order_statue4);
        } else if (orderDetail.getStatus() == 5) {
            orderStatueLayout.setBackgroundResource(R.drawable.icon_order_statue5);
            sendTimeText.setText(String.format(getString(R.string.send_time), orderReceipt.getExpressTime()));
            sendTimeText.setVisibility(View.VISIBLE);
            completeTimeText.setText(String.format(getString(R.string.complete_time), orderDetail.getConfirmTime()));
            completeTimeText.setVisibility(View.VISIBLE);
        } else if (orderDetail.getStatus() == 6) {
            orderStatueLayout.setBackgroundResource(R.drawable.icon_order_statue6);
            paybackTimeText.setText(String.format(getString(R.string.pay_back_time), orderDetail.getRefundTradeTime()));
            paybackTimeText.setVisibility(View.VISIBLE);
        }
        // Order and payment times are filled in for every status.
        orderTimeText.setText(String.format(getString(R.string.order_time), orderDetail.getCreateTime()));
        payTimeText.setText(String.format(getString(R.string.pay_time), orderDetail.getPayTradeTime()));

        brandNameText.setText(orderDetail.getBrandName());
        ImageLoader.getInstance().displayImage(this, orderImgImage, orderDetail.getImgUrl());
        orderNameText.setText(orderDetail.getSpuName());
        // Joins the dimension name and the chosen option with a full-width colon. For example,
        // dimension "Size" and option "L" give "Size：L".
        orderNormText.setText(orderDetail.getSpecDimName() + "：" + orderDetail.getSkuName());
        orderCurrentPriceText.setText(ToastUtil.formatPrice(orderDetail.getPromotionPrice() + "", true, true, false));
        orderBeforePriceText.setText(ToastUtil.formatPrice(orderDetail.getOrigPrice() + "", true, true, false));
        // A quantity of 2 is shown as "X2".
        orderCountText.setText("X" + orderDetail.getQuantity());
        // The subtotal is the unit sale price times the quantity. For example, 150 times 2 gives
        // "300", which is then formatted.
        orderTotalPriceText.setText(ToastUtil.formatPrice((orderDetail.getSalePrice() * orderDetail.getQuantity()) + "", true, true, false));
        // The discount and the points deduction are both shown with a leading minus sign.
        orderReducePriceText.setText("-" + ToastUtil.formatPrice(orderDetail.getDiscount() + "", true, true, false));
        orderActualPriceTetx.setText(ToastUtil.formatPrice(orderDetail.getTotalAmount() + "", true, true, false));
        healthScoreText.setText("-" + ToastUtil.formatPrice(orderDetail.getPointsDeductAmount() + "", true, true, false));
        // The amount paid combines cash and 宝券. If both are positive, for example 100 and 20, it
        // shows the formatted 100 followed by " + 20宝券". Cash alone shows only the formatted cash,
        // and 宝券 alone shows, for example, "20宝券". If neither is positive, the formatted cash
        // value (0) is still shown.
        int rmbAmount = orderDetail.getRmbAmount();
        int bqAmount = orderDetail.getBqAmount();
        if (rmbAmount > 0 && bqAmount > 0) {
            actualPriceText.setText(ToastUtil.formatPrice(rmbAmount + "", true, true, false) + " + " + bqAmount + "宝券");
        } else if (rmbAmount > 0) {
            actualPriceText.setText(ToastUtil.formatPrice(rmbAmount + "", true, true, false));
        } else if (bqAmount > 0) {
            actualPriceText.setText(bqAmount + "宝券");
        } else {
            actualPriceText.setText(ToastUtil.formatPrice(rmbAmount + "", true, true, false));
        }

        // The check-person row is shown only when bizType is 45.
        if (orderDetail.getBizType() == 45) {
            checkPersonLayout.setVisibility(View.VISIBLE);
        } else {
            checkPersonLayout.setVisibility(View.GONE);
        }
        List<PersonBean> personList = orderDetail.getPersonList();
        // The text is cleared first because names are appended, so a refresh does not repeat them.
        // Each name is followed by two spaces; for example, [A, B] gives "A  B  ".
        checkPersonText.setText("");
        if (personList != null && personList.size() > 0) {
            for (int i = 0; i < personList.size(); i++) {
                checkPersonText.append(personList.get(i).getName());
                checkPersonText.append("  ");
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Stops both indicators before showing the message, just as showOrderDetail does.
        dismissProgress();
        swipeRefreshLayout.setRefreshing(false);
        showToast(msg);
    }

    /**
     * Required by OrderContract.OrderView; this screen renders a single order through
     * showOrderDetail.
     */
    @Override
    public void showOrderList(List<OrderBean> orderList) {

    }

    /**
     * Asks the user to confirm before the presenter's confirmReceive is called. mainOrderId is
     * final so the anonymous listener can capture it, and a success is reported back through
     * onReceiveSuccess.
     */
    private void showConfirmReceiveDialog(final long mainOrderId) {
        final ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
        dialog.setTitle(getString(R.string.confirm_receive));
        dialog.setContent(getString(R.string.confirm_receive_notice));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setDialogListener(new DialogListener() {
            @Override
            public void onResult(int type, Object data) {
                presenter.confirmReceive(mainOrderId);
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    @OnClick({R.id.btn_order_receive, R.id.tv_check_person, R.id.btn_express_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_receive:
                // Uses the id of the held order rather than the orderId read from the intent.
                showConfirmReceiveDialog(orderDetail.getId());
                break;
            case R.id.tv_check_person:
                // DistributionPeopleActivity.start takes an ArrayList, so the person list is cast.
                // This works only when getPersonList returns an ArrayList instance.
                DistributionPeopleActivity.start(this, (ArrayList)orderDetail.getPersonList());
                break;
            case R.id.btn_express_no:
                // The copied text is exactly what expressNoText displays. That is the tracking
                // number after formatting with R.string.express_no, not the bare number.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //将要复制的内容存到剪切板
                clipboard.setText(expressNoText.getText());
                showToast("已将单号复制到剪切板");
                break;
        }
    }
}
