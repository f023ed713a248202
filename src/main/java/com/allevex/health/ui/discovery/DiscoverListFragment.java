/*
 * Shows one category's discovery feed in a recycler view, optionally narrowed to a keyword, and
 * drives paging through the list presenter. Loads start from loadData, refresh, filterByKeyword or
 * the adapter's load-more callback. The last three choose between the category query and the
 * keyword query by whether keywordId is -1. Results come back through showItems, which replaces or
 * appends adapter data and sets the load-more state; stopRefresh is forwarded to the parent
 * fragment. The category id is read from the arguments in onCreate, and the presenter is attached
 * in initViews.
 */
package com.allevex.health.ui.discovery;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.DiscoverListBean;
import com.allevex.health.model.MultipleItem;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.base.BaseListFragment;
import com.allevex.health.util.decoration.DividerItemDecoration2;
import com.allevex.health.util.web.WebOptions;

import java.util.List;

/**
 * Request types passed to the presenter: 0 first load, 1 refresh, 2 load more.
 */
public class DiscoverListFragment extends BaseListFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, DiscoverListContract.DiscoverListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Filled by the members injector; it must be set before initViews attaches this view to it.
     */
    DiscoverListPresenter presenter;

    private DiscoverListAdapter adapter;
    private View emptyView;

    private int categoryId;
    /**
     * -1 means no keyword filter; any other value sends paging and refresh to the keyword query.
     */
    private int keywordId = -1;

    /**
     * Puts the category in the arguments bundle, which Android keeps across fragment recreation,
     * so onCreate can read it back.
     */
    public static DiscoverListFragment newInstance(int categoryId) {
        DiscoverListFragment fragment = new DiscoverListFragment();
        Bundle args = new Bundle();
        args.putInt("CATEGORY_ID", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initEmptyView() {
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_default, null);
    }

    private void initRecyclerView() {
        // Starts with no rows; showItems supplies data once the presenter responds.
        adapter = new DiscoverListAdapter(null);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration2(1,
                ContextCompat.getDrawable(getActivity(), R.drawable.recycle_list_divider_default)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleItem item = (MultipleItem) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                WebOptions options;
                // Type 2 is the news type registered in the adapter, and every other type is
                // treated as an advertisement. Both open the item's URL in the web activity with
                // login required.
                if (item.getItemType() == 2) {
                    DiscoverListBean.NewsBean data = (DiscoverListBean.NewsBean) item.getData();
                    if (data != null) {
                        options = new WebOptions(data.getUrl());
                        options.setNeedsLogin(true);
                        BaseHtmlActivity.launch(getActivity(), options);
                    }
                } else {
                    DiscoverListBean.AdvertisesBean data = (DiscoverListBean.AdvertisesBean) item.getData();
                    if (data != null) {
                        options = new WebOptions(data.getUrl());
                        options.setNeedsLogin(true);
                        BaseHtmlActivity.launch(getActivity(), options);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load uses the category query even if a keyword is already set.
        presenter.loadList(categoryId, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load more follows the active filter with request type 2, which advances the presenter's
        // page counter.
        if (keywordId != -1) {
            presenter.loadByKeyword(keywordId, categoryId, 2);
        } else {
            presenter.loadList(categoryId, 2);
        }
    }

    @Override
    protected void inject(ComponentProvider provider) {
        UiComponent.builder().setAppComponent(provider).build().inject(this);
    }

    @Override
    public void showError(String error) { }

    @Override
    public void showItems(List<MultipleItem> items, int requestType) {
        boolean empty = items == null || items.size() == 0;
        // There are three outcomes. An empty result on a first load or refresh clears the list and
        // shows the empty view. An empty result on load more keeps the rows and ends paging. A
        // non-empty result is appended for load more and replaces the data otherwise, then
        // re-enables load more. For example, a refresh returning 0 items shows emptyView, while a
        // load more returning 0 calls loadMoreEnd.
        if (!(empty && requestType != 2)) {
            if (!empty) {
                if (requestType == 2) {
                    adapter.addData(items);
                } else {
                    adapter.setNewData(items);
                }
            }
            if (empty && requestType == 2) {
                // Load more stays off until refresh turns it back on, so no further page requests
                // follow an empty page.
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd();
            } else {
                adapter.setEnableLoadMore(true);
                adapter.loadMoreComplete();
            }
        } else {
            // Passing null clears the old rows so that the empty view can take their place.
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_base_recycleview;
    }

    /**
     * Request type 0 resets the presenter to page 1; -1 clears the filter and reloads the plain
     * category list.
     */
    public void filterByKeyword(int keywordId) {
        this.keywordId = keywordId;
        if (this.keywordId != -1) {
            presenter.loadByKeyword(this.keywordId, categoryId, 0);
        } else {
            presenter.loadList(categoryId, 0);
        }
    }

    @Override
    protected void initViews() {
        initEmptyView();
        initRecyclerView();
        // Attaches after the adapter exists, because presenter callbacks reach showItems, which
        // uses the adapter.
        presenter.attachView(this);
    }

    @Override
    public void stopRefresh() {
        ((DiscoverFragment)getParentFragment()).stopRefresh();
    }

    public void refresh() {
        // Re-enables load more in case an earlier empty page turned it off.
        adapter.setEnableLoadMore(true);
        if (keywordId != -1) {
            presenter.loadByKeyword(keywordId, categoryId, 1);
        } else {
            presenter.loadList(categoryId, 1);
        }
    }

    @Override
    public View getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set through newInstance; without them getArguments returns null and
        // this line throws.
        categoryId = getArguments().getInt("CATEGORY_ID");
    }
}
