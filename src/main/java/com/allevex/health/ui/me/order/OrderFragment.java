/*
 * Shows a paged list of orders filtered by the status passed to newInstance, with pull-to-refresh,
 * load-more, an empty or failure placeholder, and confirmation of receipt. The fragment attaches
 * itself to an injected OrderPresenter in loadData and gets its results back through the OrderView
 * callbacks. lastId is the shared paging cursor: 0 means the next result replaces the list, and
 * any other value is the id of the last shown order, so the result is appended. After a receipt is
 * confirmed, the matching rows are marked finished locally instead of being reloaded.
 */
package com.allevex.health.ui.me.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.event.OrderEvent;
import com.allevex.health.model.mine.OrderBean;
import com.allevex.health.model.mine.OrderDetailBean;
import com.allevex.health.ui.base.BaseFragment;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.dialog.DialogListener;
import com.allevex.health.util.ToastUtils;
import com.allevex.health.util.decoration.DividerItemDecoration2;
import com.allevex.health.widget.EmptyView;
import com.allevex.health.widget.MySwipeRefreshLayout;

import java.util.List;

/**
 * 订单列表Fragment，按订单状态分页加载
 */
public class OrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderContract.OrderView {

    /**
     * Assigned by OrderFragment_MembersInjector during inject, so it stays package-private rather
     * than private.
     */
    OrderPresenter presenter;

    @BindView(R.id.swipe_layout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private OrderAdapter adapter;
    private EmptyView emptyView;
    /**
     * Status filter read from the arguments; 0 makes the presenter send no status parameter.
     */
    private int status = 0;
    /**
     * Paging cursor sent as minid; reset to 0 on refresh and retry, and set to the last row's id
     * on load-more.
     */
    private long lastId = 0;


    public static OrderFragment newInstance(int status) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        // The key "STATUE" must match the one read back in onCreate, or status falls back to 0.
        bundle.putInt("STATUE", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getInt("STATUE");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    protected void inject(ComponentProvider componentProvider) {
        UiComponent.builder()
                .setAppComponent(componentProvider)
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        initEmptyView();
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        // The view is attached before the first request, so the presenter has a view to call when
        // the result arrives.
        presenter.attachView(this);
        presenter.loadOrders(status, lastId);
    }

    @Override
    public void showOrderList(List<OrderBean> orders) {
        swipeRefreshLayout.setRefreshing(false);

        // On the first page (lastId 0), an empty or null result shows the "暂无订单" placeholder.
        // Otherwise a non-empty result replaces the list on the first page and is appended on
        // later pages.
        boolean isEmpty = orders == null || orders.size() == 0;
        if (isEmpty && lastId == 0)
            showEmptyView(true);
        else {
            if (orders != null && orders.size() > 0) {
                if (lastId == 0)
                    adapter.setNewData(orders);
                else
                    adapter.addData(orders);
            }

            // An empty later page ends paging, e.g. after the last id is 42 and the next call
            // returns nothing, load-more is switched off. Any other outcome re-enables it and
            // finishes the loading footer.
            if (isEmpty && lastId != 0) {
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd();
            } else {
                adapter.setEnableLoadMore(true);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showOrderDetail(OrderDetailBean order) {

    }

    @Override
    public void showError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // Also clears a pending load-more footer; the failure placeholder with a retry action
        // replaces the list only when nothing is shown yet.
        if (adapter != null) adapter.loadMoreFail();

        if (adapter != null && (adapter.getData() == null || adapter.getData().size() == 0)) {
            emptyView.setState(1, "加载失败", null, "");
            showEmptyView(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor makes showOrderList treat the answer as a first page and replace
        // the list; load-more is re-enabled in case an earlier empty page ended it.
        lastId = 0;
        adapter.setEnableLoadMore(true);
        presenter.loadOrders(status, lastId);
    }

    @Override
    public void onLoadMoreRequested() {
        if (adapter != null) {
            // The cursor becomes the id of the last displayed order, which the presenter sends as
            // minid for the next page.
            OrderBean lastOrder = adapter.getData().get(adapter.getData().size() - 1);
            if(lastOrder != null) {
                lastId = lastOrder.getId();
                presenter.loadOrders(status, lastId);
            }
        }
    }

    private void initRecyclerView() {
        // The adapter starts with no data; rows arrive through showOrderList.
        adapter = new OrderAdapter(R.layout.item_order, null);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Divider between rows drawn from a fixed drawable.
        recyclerView.addItemDecoration(new DividerItemDecoration2(LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.recycle_list_divider_efefef)));
        swipeRefreshLayout.setOnRefreshListener(this);

        // 设置订单项点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                OrderBean orderBean = (OrderBean) baseQuickAdapter.getItem(position);
                if (orderBean != null) {
                    // 跳转到订单详情
                    OrderDetailActivity.start(getActivity(), orderBean.getId());
                }
            }
        });

        // 设置订单里按钮的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only btn_order_receive is registered as a child view in OrderAdapter, so that is
                // the one case handled here.
                OrderBean bean = (OrderBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_order_receive: // 点击确认收货后，弹出对话框提示
                        showConfirmReceiveDialog(bean.getId());
                        break;
                }
            }
        });
    }

    private void initEmptyView() {
        emptyView = new EmptyView(getActivity());
        // The placeholder is prepared here but not attached; showEmptyView attaches it only when
        // the list has nothing to show.
        emptyView.setState(2, "", null, "");
    }

    // 列表为空时，显示空布局
    private void showEmptyView(boolean isNoContent) {
        if (isNoContent) {
            emptyView.setState(2, "暂无订单", null, "");
        } else {
            // The failure state installs a click action that repeats the first-page request the
            // way onRefresh does, but also shows the refresh spinner.
            emptyView.setState(1, "加载失败", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeRefreshLayout.setRefreshing(true);
                    lastId = 0;
                    adapter.setEnableLoadMore(true);
                    presenter.loadOrders(status, lastId);
                }
            }, "");
        }

        // The list is cleared first so the adapter has no rows and shows the placeholder.
        adapter.setNewData(null);
        adapter.setEmptyView(emptyView);
    }

    // 确认收货的对话框，点击“确认”按钮时，调接口，确认收货，回调成功时显示“收货成功”并更新订单状态
    private void showConfirmReceiveDialog(final long orderId) {
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance();
        fragment.setTitle(getString(R.string.confirm_receive));
        fragment.setContent(getString(R.string.confirm_receive_notice));
        fragment.setCancelText(getString(R.string.cancel));
        fragment.setConfirmText(getString(R.string.confirm));
        // The listener calls confirmReceive whatever status value the dialog passes, and
        // onReceiveSuccess follows only if the request succeeds.
        fragment.setDialogListener(new DialogListener() {
            @Override
            public void onResult(int status, Object object) {
                // 确认收货
                presenter.confirmReceive(orderId);
            }
        });
        fragment.show(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onReceiveSuccess(long orderId) {
        // Skipped if the views were never set up, since updateOrderStatus reads the adapter's
        // data.
        if(adapter != null) {
            ToastUtils.showIconToast(getActivity(), R.drawable.icon_smile_face, "收货成功");
            updateOrderStatus(orderId);
        }
    }

    // 本地将对应订单的状态更新为已完成
    private void updateOrderStatus(long orderId) {
        List<OrderBean> orders = adapter.getData();
        // Every row with a matching id is set to status 5 and the name "已完成", which also hides its
        // receive area; the whole list is redrawn after each match.
        for (OrderBean order : orders) {
            if (order.getId() == orderId) {
                order.setStatus(5);
                order.setStatusName("已完成");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * An OrderEvent applies the same local status change as a receipt confirmed here; null events
     * are ignored.
     */
    public void onEventMainThread(OrderEvent event) {
        if (event != null) {
            updateOrderStatus(event.orderId);
        }
    }
}
