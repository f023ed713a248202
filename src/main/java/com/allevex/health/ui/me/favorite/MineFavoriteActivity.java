/*
 * Lists the user's favorites with pull-to-refresh and load-more, and lets each one be removed
 * after confirmation or opened in the food detail screen. initViews builds the empty view and
 * adapter, attaches the presenter and requests page 0. The presenter answers through
 * showFavorites, onFavoriteCanceled or showError. A page argument of 0 replaces the list or shows
 * the empty view; any other value appends, and ends load-more when nothing came back.
 */
package com.allevex.health.ui.me.favorite;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.mine.FavoriteBean;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.dialog.DialogListener;
import com.allevex.health.ui.home.recommend.FoodRecommendDetailActivity;
import com.allevex.health.util.ToastUtils;

import java.util.List;

public class MineFavoriteActivity extends BasePresenterActivity<FavoritePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        FavoriteContract.FavoriteView {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeLayout;

    private FavoriteAdapter adapter;
    private View emptyView;
    /**
     * Reset to 0 by onRefresh; onLoadMoreRequested does not read this field.
     */
    private int pageIndex = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineFavoriteActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_favorite;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.mine_favorite);
    }

    @Override
    protected void initViews() {
        initEmptyView();
        initRecyclerView();
        presenter.attachView(this);
        // Shows the spinner for the first load; showFavorites or showError stops it.
        swipeLayout.setRefreshing(true);
        presenter.loadFavorites(pageIndex);
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    public void showFavorites(List<FavoriteBean> list, int pageIndex) {
        swipeLayout.setRefreshing(false);
        // Traced cases: an empty list with pageIndex 0 shows the empty view. Ten items with
        // pageIndex 0 replace the data and keep load-more on. Items with a nonzero pageIndex are
        // appended and the load-more footer completes. An empty list with a nonzero pageIndex
        // turns load-more off and shows the end footer.
        boolean noMoreData = list == null || list.size() == 0;
        if (noMoreData && pageIndex == 0) {
            showEmptyState();
        } else {
            if (list != null && list.size() > 0) {
                if (pageIndex == 0) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            }
            if (noMoreData && pageIndex != 0) {
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd();
            } else {
                adapter.setEnableLoadMore(true);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onFavoriteCanceled(int position) {
        if (adapter != null) {
            ToastUtils.showIconToast(this, R.drawable.icon_finish, "已取消");
            // The position was captured when the dialog opened, and the bound check skips removal
            // if the list has since shrunk below it. A list emptied by the removal switches to the
            // empty view.
            if (position < adapter.getData().size()) {
                adapter.remove(position);
            }
            if (adapter.getData().size() == 0) {
                showEmptyState();
            }
        }
    }

    @Override
    public void showError(String message) {
        swipeLayout.setRefreshing(false);
        // Marks load-more as failed whichever request failed, including a refresh or a
        // cancellation.
        if (adapter != null) adapter.loadMoreFail();
    }

    private void initEmptyView() {
        // Inflated without a parent, and shown only through showEmptyState.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_default, null);
    }

    private void initRecyclerView() {
        // Starts with no data; the first page arrives through showFavorites. Passing recyclerView
        // to setOnLoadMoreListener ties load-more to scrolling this list.
        adapter = new FavoriteAdapter(R.layout.item_mine_favorite, null);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeLayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read at the tapped position when the icon is tapped, before the
                // dialog opens.
                FavoriteBean bean = (FavoriteBean) adapter.getData().get(position);
                switch(view.getId()){
                    case R.id.iv_favorite:
                        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance();
                        fragment.setTitle(getString(R.string.warm_tip));
                        fragment.setContent(String.format("确定要取消“%s”的收藏？", bean.getResourceName()));
                        fragment.setCancelText(getString(R.string.cancel));
                        fragment.setConfirmText(getString(R.string.confirm));
                        // Cancellation uses the resource id and position captured when the icon
                        // was tapped.
                        fragment.setDialogListener(new DialogListener() {
                            @Override
                            public void onResult(int index, Object object) {
                                presenter.cancelFavorite(bean.getResourceId(), position);
                            }
                        });
                        fragment.show(getSupportFragmentManager(), null);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FavoriteBean bean = (FavoriteBean) adapter.getData().get(position);
                // context is an inherited field. The detail screen receives the resource id, name
                // and cover URL of the tapped row.
                FoodRecommendDetailActivity.start(context, bean.getResourceId(), bean.getResourceName(), bean.getCoverImgUrl());
            }
        });
    }

    private void showEmptyState() {
        // Clears the data first, so the adapter displays the empty view rather than stale rows.
        adapter.setNewData(null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 0 and turns load-more back on, in case an empty later page
        // switched it off.
        pageIndex = 0;
        adapter.setEnableLoadMore(true);
        presenter.loadFavorites(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        if (adapter != null) {
            // Takes the last loaded item and passes its getId() as the page argument. Any nonzero
            // id makes showFavorites append the result; an id of 0 would replace the list instead.
            FavoriteBean bean = (FavoriteBean) adapter.getData().get(adapter.getData().size() - 1);
            if (bean != null) {
                presenter.loadFavorites(bean.getId());
            }
        }
    }

}
