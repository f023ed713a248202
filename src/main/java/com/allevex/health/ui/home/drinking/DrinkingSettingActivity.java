package com.allevex.health.ui.home.drinking;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.home.drinking.DrinkingClockBean;
import com.allevex.health.model.home.drinking.HabitListBean;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.home.drinking.service.AlarmScheduler;
import com.allevex.health.util.SpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 喝水设置：选择饮水计划，提示音与喝水提醒开关，提醒时间
 */
public class DrinkingSettingActivity extends BasePresenterActivity<HabitListPresenter> implements HabitListContract.HabitListView {

    private DrinkingAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DrinkingSettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drinking_setting;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.drinking_setting);
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DrinkingAdapter(R.layout.item_drinking_habit, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                HabitListBean habit = adapter.getItem(position);
                if (habit != null && habit.getId() != -1 && habit.getIsChosen() != 1) {
                    presenter.selectHabit(habit.getId());
                }
            }
        });

        Switch soundSwitch = (Switch) findViewById(R.id.sw_prompt_sound);
        soundSwitch.setChecked(SpUtil.getDefault().getBoolean("drinking_prompt_sound", false));
        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.getDefault().putBoolean("drinking_prompt_sound", isChecked);
            }
        });
        Switch clockSwitch = (Switch) findViewById(R.id.sw_drinking_clock);
        clockSwitch.setChecked(SpUtil.getDefault().getBoolean("drinking_clock_switch", false));
        clockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.getDefault().putBoolean("drinking_clock_switch", isChecked);
                List<DrinkingClockBean> clocks = HealthApplication.getInstance().getDaoSession()
                        .getDrinkingClockBeanDao().loadAll();
                for (DrinkingClockBean clock : clocks) {
                    if (isChecked && clock.getOnOff()) {
                        AlarmScheduler.scheduleAlarm(DrinkingSettingActivity.this, clock);
                    } else {
                        AlarmScheduler.cancelAlarm(DrinkingSettingActivity.this, clock.getId().intValue());
                    }
                }
            }
        });
        findViewById(R.id.ll_drinking_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrinkingTimeActivity.start(DrinkingSettingActivity.this);
            }
        });
        presenter.attachView(this);
        presenter.loadHabitList();
    }

    @Override
    public void showHabitList(List<HabitListBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void onHabitSelected() {
        presenter.loadHabitList();
    }

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
    }
}
