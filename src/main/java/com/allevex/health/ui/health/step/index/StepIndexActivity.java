/*
 * Shows today's steps against the goal. initViews takes today's count from the application,
 * attaches the presenter and asks it to load steps, and the presenter answers through
 * showStepInfoList, showFinishScore, showLoadFailure or showError. showStepInfoList pages through
 * the listed days and takes the last one as today. It fills the distance, calorie and score labels
 * and the progress image, keeps the goal for the share tap, and posts a HabitRunEvent. The first
 * time the goal is met on a date, it marks that date through SpUtil and asks the presenter to
 * start the mission and load the finish score, whose answer reveals the score bubble.
 */
package com.allevex.health.ui.health.step.index;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.StepFinishScoreBean;
import com.allevex.health.model.StepInfoBean;
import com.allevex.health.model.event.HabitRunEvent;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.dialog.ShareDialogFragment;
import com.allevex.health.ui.health.step.setting.StepSettingActivity;
import com.allevex.health.util.SpUtil;
import com.allevex.health.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 计步：今日步数与目标、距离、卡路里、积分，近七天步数；达成目标后完成步数任务并可分享
 */
public class StepIndexActivity extends BaseActivity implements StepIndexContract.StepIndexView {

    ViewPager viewPagerSteps;
    TextView tvDistance;
    TextView tvScore;
    ImageView ivProgress;
    ImageView ivProgressBg;
    ImageView iv_progress_btn;
    LinearLayout ll_bubble;
    TextView tv_calorie_amount;
    ImageView iv_bubble_arc;
    LinearLayout root_view;
    TextView tv_score_label;

    StepIndexPresenter presenter;

    /**
     * Read once in initViews and never refreshed in this class, so the list reloads from onRestart
     * compare against the original count.
     */
    private int todaySteps;
    /**
     * Stays 0 until showStepInfoList runs, and onClick needs it above 0, so sharing cannot happen
     * before data loads or when the goal is 0.
     */
    private int goalSteps;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StepIndexActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_index;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.step_title);
    }

    @Override
    protected void initViews() {
        todaySteps = HealthApplication.getInstance().getTodaySteps();
        ll_bubble.setVisibility(View.GONE);
        presenter.attachView(this);
        presenter.loadSteps(todaySteps);
    }

    /**
     * 从步数设置返回时重新加载，显示新的目标
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.loadStepInfoList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_step, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_step_setting) {
            StepSettingActivity.start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public void onClick(View view) {
        // Example: with a goal of 8000, a count of 8000 opens the share dialog and a count of 7999
        // does nothing.
        if (view.getId() == R.id.iv_progress_bg && goalSteps > 0 && todaySteps >= goalSteps) {
            ShareDialogFragment.newInstance(getString(R.string.step_share_title), null,
                    String.format(getString(R.string.step_share_content), todaySteps), 3)
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void showLoadFailure() {
        showToast("加载失败");
    }

    @Override
    public void showStepInfoList(final List<StepInfoBean> list) {
        // A null or empty list leaves the pager, the labels and goalSteps as they were.
        if (list == null || list.isEmpty()) {
            return;
        }
        // A new adapter is set on every call. Each page is a plain TextView built when the pager
        // asks for it and removed when the pager drops it.
        viewPagerSteps.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                StepInfoBean day = list.get(position);
                TextView page = new TextView(container.getContext());
                page.setGravity(Gravity.CENTER);
                page.setText(String.format(getString(R.string.step_day), day.getDate(), day.getFinishAmount(), day.getGoalAmount()));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPagerSteps.setCurrentItem(list.size() - 1);

        // The last entry is taken as today, which matches the page selected above.
        StepInfoBean today = list.get(list.size() - 1);
        goalSteps = today.getGoalAmount();
        tvDistance.setText(String.valueOf(today.getKmDistance()));
        tv_calorie_amount.setText(String.valueOf(today.getCalories()));
        tvScore.setText(String.valueOf(today.getGetIntegral()));
        // Integer percent capped at 100: 6000 of 8000 gives 75, 12000 of 8000 gives 100, and a
        // goal of 0 gives 0 without dividing.
        int percent = goalSteps > 0 ? Math.min(100, todaySteps * 100 / goalSteps) : 0;
        // Drawable levels run from 0 to 10000, so the percent is scaled by 100.
        ivProgress.setImageLevel(percent * 100);
        // Posted on every load, including the reloads from onRestart.
        EventBus.getDefault().post(new HabitRunEvent(todaySteps, goalSteps));

        // The key changes with the date, so the check blocks only later calls on the same day. The
        // flag is written before the presenter calls, so it stays set even if those calls fail.
        String missionKey = "sp_step_mission_finished_" + ToastUtil.formatDate(System.currentTimeMillis());
        if (goalSteps > 0 && todaySteps >= goalSteps && !SpUtil.getDefault().getBoolean(missionKey, false)) {
            SpUtil.getDefault().putBoolean(missionKey, true);
            presenter.startMission();
            presenter.loadFinishScore();
        }
    }

    @Override
    public void showFinishScore(StepFinishScoreBean bean) {
        // A null result leaves the bubble hidden. The score shown is the habit integral and the
        // mission integral added together.
        if (bean != null) {
            ll_bubble.setVisibility(View.VISIBLE);
            tv_score_label.setText(String.format(getString(R.string.step_finish_score),
                    bean.getBeyondNumRate(), bean.getHabitIntegral() + bean.getMissionIntegral()));
        }
    }

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
    }
}
