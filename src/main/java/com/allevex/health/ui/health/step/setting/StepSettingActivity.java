/*
 * Lists step-goal habits fetched by StepSettingPresenter and lets the user pick one. initViews
 * builds the adapter and empty view, attaches the activity as the presenter's view and starts the
 * first load, and pull-to-refresh repeats that load. Tapping a row that is not yet chosen marks it
 * alone as chosen on screen, then asks the presenter to save the choice. On success the presenter
 * calls back postHabitRunEvent, which posts today's steps and the chosen goal on EventBus. The
 * selectedHabit field carries the tapped row forward to that later callback.
 */
package com.allevex.health.ui.health.step.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.event.HabitRunEvent;
import com.allevex.health.model.home.drinking.HabitListBean;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.widget.EmptyView;
import com.allevex.health.widget.MySwipeRefreshLayout;
import com.statusbar.util.StatusBarUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class StepSettingActivity extends BasePresenterActivity<StepSettingPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, StepSettingContract.StepSettingView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.my_swipe)
    MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * The adapter shows this view while its list is empty, and showError switches it to a retry
     * state.
     */
    private EmptyView emptyView;
    private StepSettingAdapter adapter;
    /**
     * Last tapped habit, read later by postHabitRunEvent once the save request succeeds.
     */
    private HabitListBean selectedHabit;

    public static void start(Context context) {
        Intent intent = new Intent(context, StepSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.step_setting_activity;
    }

    @Override
    protected String getToolbarTitle() {
        return "步数设置";
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForView(this, 0, null);
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    public void showError(String message) {
        // Stops the swipe spinner and any progress dialog before showing the toast, so a failed
        // load never leaves a spinner running.
        swipeRefreshLayout.setRefreshing(false);
        dismissProgress();
        showToast(message);

        // A click on the empty view reloads through onRefresh, the same path a swipe takes.
        emptyView.setState(1, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        }, "");
    }

    @Override
    public void showHabits(List<HabitListBean> habits) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.setNewData(habits);
    }

    @Override
    public void postHabitRunEvent() {
        // Stays null until a row has been tapped, and in that case no event is posted.
        if (selectedHabit != null) {
            EventBus.getDefault().post(new HabitRunEvent(HealthApplication.getInstance().getTodaySteps(),
                    selectedHabit.getGoal()));
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadHabits();
    }

    @Override
    protected void initViews() {
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);

        setupViews();

        // The spinner is switched on by hand because the first load does not come from a swipe.
        swipeRefreshLayout.setRefreshing(true);
        // The view is attached before loadHabits so that the presenter has a view when results
        // arrive.
        presenter.attachView(this);
        presenter.loadHabits();
    }

    private void setupViews() {
        emptyView = new EmptyView(this);
        emptyView.setVisibility(View.GONE);
        // Built hidden, with state 2, until a failed load changes it.
        emptyView.setState(2, "", null, "");

        // Starts with null data, and showHabits fills the list later.
        adapter = new StepSettingAdapter(R.layout.step_setting_item, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        swipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedHabit = (HabitListBean) adapter.getData().get(position);
                // Tapping the row that is already chosen returns at once, so no repeat save
                // request is sent.
                if (selectedHabit == null || selectedHabit.getIsChosen() == 1)
                    return;

                // Every row is cleared and only the row with the matching id is set: with ids 4, 7
                // and 9 and a tap on 7, only the middle row ends up chosen.
                for (int i=0; i<adapter.getData().size(); i++) {
                    HabitListBean habitListBean = (HabitListBean) adapter.getData().get(i);
                    habitListBean.setIsChosen(0);
                    if (habitListBean.getId() == selectedHabit.getId()) {
                        habitListBean.setIsChosen(1);
                    }
                }
                // The list is redrawn before the request is sent, so the new mark appears straight
                // away.
                adapter.notifyDataSetChanged();

                presenter.selectHabit(selectedHabit.getId());
            }
        });
    }
}
