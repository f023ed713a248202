/*
 * Declares the callbacks OrderPresenter makes into its view: a page of orders, one order's detail,
 * and a successful receipt confirmation for an order id.
 */
package com.allevex.health.ui.me.order;

import com.allevex.health.model.mine.OrderBean;
import com.allevex.health.model.mine.OrderDetailBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class OrderContract {

    public interface OrderView extends BaseContract.BaseView {
        void showOrderList(List<OrderBean> orders);

        void showOrderDetail(OrderDetailBean order);

        void onReceiveSuccess(long orderId);
    }
}
