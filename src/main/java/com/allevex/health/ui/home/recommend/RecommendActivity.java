/*
 * Lists recommended diet schemes in one of two modes chosen by the intent extras. Without a
 * category it shows a vertical multi-type list from RecommendAdapter, loads with loadSchemes(type)
 * and receives showSchemes. With a category it shows a four-column grid from
 * RecommendSchemeAdapter, loads with loadScheme(type, category) and receives showScheme. Type 1
 * without a category also gets a see-through toolbar over a status bar spacer that turns white
 * after 300 dp of scrolling.
 */
package com.allevex.health.ui.home.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.MultipleItem;
import com.allevex.health.model.home.RecommendSchemeBean;
import com.allevex.health.model.home.SchemeListBean;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.home.RecommendSchemeAdapter;
import com.allevex.health.util.DensityUtils;
import com.allevex.health.util.ScreenUtils;
import com.allevex.health.util.decoration.DividerItemDecoration2;
import com.statusbar.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐list
 */

public class RecommendActivity extends BasePresenterActivity<RecommendListPresenter>
        implements RecommendListContract.RecommendListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.view_statue)
    View statueView;

    @BindView(R.id.view_space)
    View spaceView;

    private RecommendSchemeAdapter childAdapter;
    private RecommendAdapter listAdapter;

    private String title;

    /**
     * -1 remains when no extra was given.
     */
    private int type = -1;

    /**
     * -1 selects the list mode and any other value the grid mode.
     */
    private int category = -1;

    private int scrollOffset = 0;


    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, RecommendActivity.class);
        intent.putExtra("INTENT_TITLE", title);
        intent.putExtra("INTENT_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * Only this starter sets a category, so it is the way into grid mode; start leaves category at
     * -1.
     */
    public static void startWithCategory(Context context, String title, int type, int category) {
        Intent intent = new Intent(context, RecommendActivity.class);
        intent.putExtra("INTENT_TITLE", title);
        intent.putExtra("INTENT_TYPE", type);
        intent.putExtra("INTENT_CATEGORY", category);
        context.startActivity(intent);
    }

    private void initToolbar() {
        // spaceView and statueView are used one at a time: the see-through style shows the sized
        // status bar spacer, and every other style shows spaceView instead.
        if (type == 1 && category == -1) {
            spaceView.setVisibility(View.GONE);
            statueView.setVisibility(View.VISIBLE);
            toolbarLine.setVisibility(View.GONE);
            toolbar.setBackgroundResource(R.color.transparent);
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setNavigationIcon(R.drawable.icon_back_white);
            if (Build.VERSION.SDK_INT >= 19)
                statueView.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.getStatusBarHeight(this)));
        } else {
            spaceView.setVisibility(View.VISIBLE);
            statueView.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        // Only one of listAdapter and childAdapter is created, so the callbacks must match the
        // mode: showSchemes uses listAdapter and showScheme uses childAdapter.
        if (category == -1) {
            listAdapter = new RecommendAdapter(null);
            listAdapter.setSwipeRefreshLayout(swipeRefreshLayout);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(listAdapter);

            DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.recycle_list_divider_1px));
            recyclerView.addItemDecoration(itemDecoration);

            if (type == 1 && category == -1) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Same accumulate-and-compare approach as the detail screen, with a 300 dp
                        // threshold and no title change. Scrolling down 1000 px gives -1000, which
                        // switches to white if 300 dp converts to 900 px.
                        scrollOffset += (-dy);

                        if (Math.abs(scrollOffset) >= DensityUtils.dp2px(context, 300)) {
                            toolbar.setBackgroundResource(R.color.white);
                            toolbar.setTitleTextColor(0xFF39364A);
                            toolbar.setNavigationIcon(R.drawable.icon_back_gray);
                            toolbarLine.setVisibility(View.VISIBLE);
                            statueView.setBackgroundResource(R.color.white);
                            StatusBarUtil.setTranslucentForView(RecommendActivity.this, 20, null);
                        } else {
                            toolbar.setBackgroundResource(R.color.transparent);
                            toolbar.setTitleTextColor(Color.WHITE);
                            toolbar.setNavigationIcon(R.drawable.icon_back_white);
                            toolbarLine.setVisibility(View.GONE);
                            statueView.setBackgroundResource(R.color.transparent);
                            StatusBarUtil.setTranslucentForView(RecommendActivity.this, 0, null);
                        }
                    }
                });
            }
        } else {
            childAdapter = new RecommendSchemeAdapter(R.layout.item_home_recommand_child, null);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.setAdapter(childAdapter);
        }

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_home;
    }

    @Override
    protected void injectDependencies(ComponentProvider appComponent) {
        UiComponent.builder()
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showScheme(RecommendSchemeBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            List<SchemeListBean> list = bean.getSchemeList();
            // A missing or empty scheme list keeps the grid's previous items.
            if (list != null && list.size() > 0)
                childAdapter.setNewData(bean.getSchemeList());
        }
    }

    @Override
    public void showError(String message) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showSchemes(List<RecommendSchemeBean> list) {
        swipeRefreshLayout.setRefreshing(false);
        List<MultipleItem> items = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int position = 0; position < list.size(); position++) {
                MultipleItem item = new MultipleItem();
                // The first scheme gets RECOMMEND_ITEM_FOOD when type is 2 and RECOMMEND_ITEM_SPORT
                // otherwise, and every later one RECOMMEND_ITEM.
                if (position == 0) {
                    if (type == 2)
                        item.setItemType(MultipleItem.RECOMMEND_ITEM_FOOD);
                    else
                        item.setItemType(MultipleItem.RECOMMEND_ITEM_SPORT);
                } else
                    item.setItemType(MultipleItem.RECOMMEND_ITEM);
                item.setData(list.get(position));
                items.add(item);
            }
            // Only a non-empty result replaces the list; the spinner is stopped in either case.
            listAdapter.setNewData(items);
        }
    }

    @Override
    protected void initViews() {
        initToolbar();
        initRecyclerView();

        presenter.attachView(this);
        swipeRefreshLayout.setRefreshing(true);
        // The same category test as initRecyclerView picks the load, so the result reaches the
        // adapter that exists.
        if (category == -1)
            presenter.loadSchemes(type);
        else
            presenter.loadScheme(type, category);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        title = getIntent().getStringExtra("INTENT_TITLE");
        // The current field values serve as defaults, so missing extras keep -1.
        type = getIntent().getIntExtra("INTENT_TYPE", type);
        category = getIntent().getIntExtra("INTENT_CATEGORY", category);
    }

    @Override
    protected void initStatusBar() {
        // Type and category must already be read from the intent, because they choose between this
        // call and the superclass's status bar setup.
        if (type == 1 && category == -1)
            StatusBarUtil.setTranslucentForView(this, 0, null);
        else
            super.initStatusBar();
    }

    @Override
    protected String getToolbarTitle() {
        return title;
    }

    @Override
    public void onRefresh() {
        // Switches the spinner on and repeats the initial load for the current mode.
        swipeRefreshLayout.setRefreshing(true);
        if (category == -1)
            presenter.loadSchemes(type);
        else
            presenter.loadScheme(type, category);
    }
}
