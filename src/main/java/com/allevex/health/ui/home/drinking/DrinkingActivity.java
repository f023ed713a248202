/*
 * Shows today's water intake against the goal, with a progress bar and a bar chart of the listed
 * days, and logs drinks. initViews attaches the presenter and requests the latest record and the
 * list. showDrinking sets finishAmount and goalAmount; showCount then adds each saved amount to
 * finishAmount locally and refreshes the chart. A drink starts in DrinkingDialogFragment, and its
 * choice comes back through onResult, which opens the custom-amount dialog, sends an amount to the
 * presenter, or opens the share dialog. When a drink first brings the total to the goal, the
 * presenter saves the record and a goal-finished dialog is shown.
 */
package com.allevex.health.ui.home.drinking;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.event.HabitDrinkingEvent;
import com.allevex.health.model.home.DrinkingBean;
import com.allevex.health.ui.base.BaseDialogFragment;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.dialog.DrinkingCustomDialogFragment;
import com.allevex.health.ui.dialog.DrinkingDialogFragment;
import com.allevex.health.ui.dialog.DrinkingGoalFinishDialogFragment;
import com.allevex.health.ui.dialog.DialogListener;
import com.allevex.health.ui.dialog.ShareDialogFragment;
import com.allevex.health.util.DensityUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 喝水：今日饮水量与目标、近七天饮水，记录一次喝水
 */
public class DrinkingActivity extends BasePresenterActivity<DrinkingPresenter>
        implements DrinkingContract.DrinkingView, DialogListener {

    /**
     * Item id for the settings entry; it is added in onCreateOptionsMenu and matched in
     * onOptionsItemSelected.
     */
    private static final int MENU_SETTING = 1;

    private TextView amountText;
    private TextView goalText;
    private ProgressBar progressBar;
    private LinearLayout chartLayout;

    /**
     * Both stay 0 until showDrinking receives a non-null record, and after that showCount advances
     * finishAmount locally.
     */
    private int finishAmount;
    private int goalAmount;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DrinkingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drinking;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.drinking_title);
    }

    @Override
    protected void initViews() {
        amountText = (TextView) findViewById(R.id.tv_drinking_amount);
        goalText = (TextView) findViewById(R.id.tv_drinking_goal);
        progressBar = (ProgressBar) findViewById(R.id.pb_drinking);
        chartLayout = (LinearLayout) findViewById(R.id.ll_chart);
        findViewById(R.id.btn_drinking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrinkingDialogFragment dialog = DrinkingDialogFragment.newInstance();
                dialog.setDialogListener(DrinkingActivity.this);
                dialog.show(getSupportFragmentManager(), null);
            }
        });
        presenter.attachView(this);
        presenter.loadLatestDrinking();
        presenter.loadDrinkingList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_SETTING, 0, R.string.setting).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SETTING) {
            DrinkingSettingActivity.start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(int type, Object data) {
        if (type == BaseDialogFragment.TYPE_DRINKING) {
            // Unboxing throws if data is null or not an Integer. A -1 from the quick dialog means
            // the user wants to enter a custom amount.
            int amount = (Integer) data;
            if (amount == -1) {
                DrinkingCustomDialogFragment dialog = DrinkingCustomDialogFragment.newInstance();
                dialog.setDialogListener(this);
                dialog.show(getSupportFragmentManager(), null);
            } else {
                drink(amount);
            }
        } else if (type == BaseDialogFragment.TYPE_DRINKING_CUSTOM) {
            drink((Integer) data);
        } else if (type == BaseDialogFragment.TYPE_DRINKING_SHARE) {
            ShareDialogFragment.newInstance(getString(R.string.drinking_share_title),
                    null, String.format(getString(R.string.today_already_drinking), goalAmount), 2)
                    .show(getSupportFragmentManager(), null);
        }
    }

    private void drink(int amount) {
        // The sound plays as the amount is sent, and the saved amount comes back through
        // showCount.
        presenter.playPromptSound();
        presenter.loadDrinkingData(amount);
    }

    private void updateAmount() {
        amountText.setText(String.valueOf(finishAmount));
        goalText.setText(String.format(getString(R.string.drinking_goal), goalAmount));
        // The max is at least 1, so a goal of 0 still gives a valid bar. Progress stops at the
        // goal: 2500 of 2000 fills the bar while the text reads 2500.
        progressBar.setMax(Math.max(goalAmount, 1));
        progressBar.setProgress(Math.min(finishAmount, goalAmount));
    }

    @Override
    public void showDrinking(DrinkingBean drinkingBean) {
        if (drinkingBean != null) {
            finishAmount = drinkingBean.getFinishAmount();
            goalAmount = drinkingBean.getGoalAmount();
            updateAmount();
        }
    }

    @Override
    public void showDrinkingList(List<DrinkingBean> list) {
        // Cleared first because showCount reloads the list after each drink. A null list leaves
        // the chart empty.
        chartLayout.removeAllViews();
        if (list == null) {
            return;
        }
        // Starting at 1 avoids dividing by zero. Goals are counted too, so the largest intake or
        // goal in the list fills the chart.
        int max = 1;
        for (DrinkingBean day : list) {
            max = Math.max(max, Math.max(day.getFinishAmount(), day.getGoalAmount()));
        }
        int chartHeight = DensityUtils.dp2px(this, 120);
        for (DrinkingBean day : list) {
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            View bar = new View(this);
            // Green once the day's intake meets its goal, which includes a goal of 0.
            bar.setBackgroundResource(day.getFinishAmount() >= day.getGoalAmount() ? R.color.color_22d268 : R.color.color_00a4ff);
            // Bar height is the intake over max times the chart height, at least 1 pixel: with a
            // 360 px chart, 1000 of a 2000 max gives 180 px.
            column.addView(bar, new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 16),
                    Math.max(1, chartHeight * day.getFinishAmount() / max)));
            TextView label = new TextView(this);
            // Shows the last five characters of the date. Shorter strings are shown whole, and a
            // null date is shown as empty.
            label.setText(day.getDate() == null ? "" : day.getDate().substring(Math.max(0, day.getDate().length() - 5)));
            label.setTextSize(10);
            column.addView(label);
            // A zero width with weight 1 gives every column an equal share of the row.
            chartLayout.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    public void showCount(int needSaveCount) {
        // Checked before adding, so the goal dialog fires only on the drink that crosses the goal:
        // with a goal of 2000, 1800 plus 300 fires it, and a later 200 does not.
        boolean reachedBefore = goalAmount > 0 && finishAmount >= goalAmount;
        finishAmount += needSaveCount;
        updateAmount();
        EventBus.getDefault().post(new HabitDrinkingEvent(goalAmount, finishAmount));
        presenter.loadDrinkingList();
        if (!reachedBefore && goalAmount > 0 && finishAmount >= goalAmount) {
            presenter.saveDrinkingRecord(finishAmount);
            DrinkingGoalFinishDialogFragment dialog = DrinkingGoalFinishDialogFragment.newInstance(goalAmount);
            dialog.setDialogListener(this);
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
    }
}
