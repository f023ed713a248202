/*
 * Runs the order network requests and a countdown for the order screens, passing results to the
 * attached OrderView. Every request is built from ApiService, passed through ResultTransformer and
 * SchedulerTransformer, and registered with addSubscription. ResultSubscriber then sends either
 * the result or an error message to the view. loadOrderDetail records the order id in
 * detailOrderId, and the countdown reuses that id to reload the detail when it completes.
 */
package com.allevex.health.ui.me.order;

import android.widget.TextView;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.mine.OrderBean;
import com.allevex.health.model.mine.OrderDetailBean;
import com.allevex.health.ui.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

public class OrderPresenter extends BasePresenter<OrderContract.OrderView> {

    private ApiService api;
    /**
     * Holds the id from the latest loadOrderDetail call and starts at 0; onCountdownFinished
     * reloads whatever it holds.
     */
    private long detailOrderId;

    public OrderPresenter(ApiService api) {
        this.api = api;
    }

    public void loadOrders(int type, long lastId) {
        Map<String, Object> map = new HashMap<>();
        // minid carries the paging cursor, 0 for the first page, and pageno is always sent as 10.
        map.put("minid", lastId);
        map.put("pageno", 10);
        // Type 0 leaves the status parameter out, so no status filter is sent.
        if (type != 0)
            map.put("status", type);

        addSubscription(api.listMyOrders(map)
                .compose(new ResultTransformer<List<OrderBean>>())
                .compose(new SchedulerTransformer<List<OrderBean>>())
                .subscribeWith(new ResultSubscriber<List<OrderBean>>() {
                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(List<OrderBean> result) {
                        onOrdersLoaded(result);
                    }

                    public void onOrdersLoaded(List<OrderBean> orders) {
                        view.showOrderList(orders);
                    }
                }));
    }

    public void loadOrderDetail(long orderId) {
        // Recorded before the request so a later countdown can reload this same order.
        detailOrderId = orderId;
        addSubscription(api.getOrderDetail(orderId)
                .compose(new ResultTransformer<OrderDetailBean>())
                .compose(new SchedulerTransformer<OrderDetailBean>())
                .subscribeWith(new ResultSubscriber<OrderDetailBean>() {

                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(OrderDetailBean result) {
                        onOrderDetailLoaded(result);
                    }

                    public void onOrderDetailLoaded(OrderDetailBean order) {
                        view.showOrderDetail(order);
                    }
                }));
    }

    public void startCountdown(final TextView textView, final int seconds) {

        // 每秒发射一次，换算成剩余秒数后显示在控件上
        addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return seconds - aLong.intValue();
                    }
                })
                .take(59L)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        onCountdownFinished();
                    }
                })
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        // 通过计时来减少时间
                        updateCountdownText(count);
                    }

                    public void updateCountdownText(int count) {

                        // Splits the remaining seconds into days, hours, minutes and seconds; e.g.
                        // 90061 gives 1 day (86400), 1 hour (3600), 1 minute and 1 second.
                        int day = count / (24 * 3600);
                        int hour = (count - day * (24 * 3600)) / 3600;
                        int minute = (count - day * (24 * 3600) - hour * 3600) / 60;
                        int second = count - day * (24 * 3600) - hour * 3600 - minute * 60;
                        textView.setText(day + "天" + hour + "小时" + minute + "分钟" + second + "秒后将自动收货");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 倒计时结束，重新获取订单详情
     */
    private void onCountdownFinished() {
        loadOrderDetail(detailOrderId);
    }

    /**
     * 确认收货
     */
    public void confirmReceive(final long orderId){
        // The response body is ignored; any successful result reports the orderId captured by this
        // call back to the view.
        addSubscription(api.confirmOrder(orderId)
                .compose(new ResultTransformer<String>())
                .compose(new SchedulerTransformer<String>())
                .subscribeWith(new ResultSubscriber<String>() {

                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(String result) {
                        view.onReceiveSuccess(orderId);
                    }
                }));
    }
}
