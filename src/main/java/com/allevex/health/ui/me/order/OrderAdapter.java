/*
 * Binds each OrderBean to one order row of a RecyclerView list. convert hands every item to
 * convertOrder, which loads the product image and fills the text fields with formatted prices and
 * counts. It shows the receive area only for orders whose status is 2. The receive button is
 * registered as a child click, so taps on it reach the item-child listener set by the adapter's
 * owner.
 */
package com.allevex.health.ui.me.order;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.mine.OrderBean;
import com.allevex.health.util.ToastUtil;
import com.allevex.health.util.glide.ImageLoader;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderAdapter(int layoutResId, List<OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // Delegates to convertOrder, which is protected, so a subclass can replace the row binding
        // without touching convert.
        convertOrder(helper, item);
    }

    protected void convertOrder(BaseViewHolder helper, OrderBean order) {
        ImageLoader.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_order_img), order.getImgUrl());

        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.order_number), order.getDisplayOrderNo()))
                .setText(R.id.tv_order_statue, order.getStatusName())
                .setText(R.id.tv_order_name, order.getSpuName())
                .setText(R.id.tv_order_norm, order.getSpecDimName() + "：" + order.getSkuName())
                .setText(R.id.tv_order_count, "X" + order.getQuantity())
                .setText(R.id.tv_order_current_price, ToastUtil.formatPrice("" + order.getPromotionPrice(), true, true, false))
                .setText(R.id.tv_order_before_price, ToastUtil.formatPrice("" + order.getOrigPrice(), true, true, false))
                .setText(R.id.tv_order_amount, String.format(mContext.getString(R.string.order_amount), order.getQuantity()))
                .setText(R.id.tv_total_price, ToastUtil.formatPrice("" + order.getRmbAmount(), true, true, false))
                 /**
                  * 收货
                  * status:2 显示
                  * status!=2 不显示
                  */
                .setVisible(R.id.ll_order_receive, order.getStatus() == 2)
                .addOnClickListener(R.id.btn_order_receive)
        ;
    }
}
