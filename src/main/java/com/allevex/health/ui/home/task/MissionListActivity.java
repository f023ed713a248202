/*
 * Shows the mission list with pull-to-refresh and opens the detail screen for a tapped item. On
 * start it builds the empty view and adapter, attaches the presenter and loads the list with the
 * refresh indicator on. Results and errors come back through the view callbacks, which stop the
 * indicator and swap in data or an empty view. Any MissionEvent, as posted after a mission is
 * finished, triggers a reload.
 */
package com.allevex.health.ui.home.task;

import android.content.Context;
import android.content.Intent;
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
import com.allevex.health.model.event.MissionEvent;
import com.allevex.health.model.home.mission.MissionDetailBean;
import com.allevex.health.model.home.mission.MissionListBean;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.util.decoration.DividerItemDecoration2;
import com.allevex.health.widget.EmptyView;
import com.allevex.health.widget.MySwipeRefreshLayout;

import java.util.List;

public class MissionListActivity extends BasePresenterActivity<MissionPresenter> implements SwipeRefreshLayout.OnRefreshListener, MissionContract.MissionView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    MySwipeRefreshLayout swipeLayout;

    /**
     * Created in initRecyclerView with no data; every result replaces its whole list.
     */
    private MissionListAdapter adapter;
    /**
     * Shared empty view: state 2 is the one used for an empty list, and state 1, with a retry
     * listener, the one used after a failed load.
     */
    private EmptyView emptyView;

    public static void start(Context context) {
        Intent starter = new Intent(context, MissionListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mission_list;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    protected void initViews() {
        // Empty view and adapter must exist before the load, since the callbacks use both.
        initEmptyView();
        initRecyclerView();
        presenter.attachView(this);
        swipeLayout.setRefreshing(true);
        presenter.loadMissionList();
    }

    @Override
    public void showMissionDetail(MissionDetailBean missionDetail) {

    }

    @Override
    public void showError(String error) {
        swipeLayout.setRefreshing(false);
        // An error replaces the screen only when nothing is shown yet; a list already loaded stays
        // visible and just stops refreshing.
        if (adapter != null && (adapter.getData() == null || adapter.getData().size() == 0)) {
            emptyView.setState(1, "", null, "");
            showEmpty(false);
        }
    }

    @Override
    public void showMissionList(List<MissionListBean> missionList) {
        swipeLayout.setRefreshing(false);
        // A null or empty result clears any old rows and shows the empty view; otherwise the new
        // list replaces the adapter's data.
        if (missionList == null || missionList.size() <= 0) {
            showEmpty(true);
        } else {
            adapter.setNewData(missionList);
        }
    }

    @Override
    public void notifyMissionChanged() {

    }

    /**
     * Clearing the data before attaching the empty view makes the adapter show it instead of stale
     * rows. The error state adds a retry that turns the indicator back on and reloads.
     */
    private void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            emptyView.setState(2, "", null, "");
        } else {
            emptyView.setState(1, "", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    swipeLayout.setRefreshing(true);
                    presenter.loadMissionList();
                }
            }, "");
        }
        adapter.setNewData(null);
        adapter.setEmptyView(emptyView);
    }

    private void initEmptyView() {
        emptyView = new EmptyView(this);
        emptyView.setState(2, "", null, "");
    }

    private void initRecyclerView() {
        adapter = new MissionListAdapter(R.layout.item_mission_list, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration2(LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.recycle_list_divider_1px)));
        swipeLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status comes from the row, so the detail screen can show the finished look
                // before its own request returns.
                List<MissionListBean> data = adapter.getData();
                MissionListBean missionListBean = data.get(position);
                if (missionListBean != null) {
                    MissionDetailActivity.start(context, missionListBean.getMissionType(), missionListBean.getStatus());
                }
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.task_every_day);
    }

    /**
     * The swipe gesture already shows the indicator, so only the load is started; showMissionList
     * or showError turns it off.
     */
    @Override
    public void onRefresh() {
        presenter.loadMissionList();
    }

    /**
     * Reloads on any non-null MissionEvent, whatever its mission type, so row statuses follow a
     * mission finished on the detail screen.
     */
    public void onEventMainThread(MissionEvent event) {
        if (event != null) {
            presenter.loadMissionList();
        }
    }
}
