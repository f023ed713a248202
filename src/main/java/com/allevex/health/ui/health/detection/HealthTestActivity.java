/*
 * A screen shown before a measurement. It reads a measurement type from the "model" extra, titles
 * the toolbar after it, and sends the test button to the matching detection screen. Its menu
 * always offers a tip dialog and, unless model is -1, a history entry that opens
 * HealthHistoryActivity with model + 1.
 */
package com.allevex.health.ui.health.detection;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.dialog.HealthTipDialogFragment;
import com.allevex.health.ui.health.tools.history.HealthHistoryActivity;
import com.allevex.health.ui.health.tools.result.HeartRateDetectActivity;

/**
 * 测试前准备页
 */

public class HealthTestActivity extends BaseActivity {


    /**
     * Set by readIntentExtras, defaulting to 0 when the extra is absent, and read by the title,
     * the menu and the click handler.
     */
    private int model;//-1-健康检测，0-心率检测，1-血氧检测，2-血压检测，3-心情检测

    /**
     * 跳转至健康检测界面
     *
     * @param model 检测类型 -1-健康检测，0-心率检测，1-血氧检测，2-血压检测，3-心情检测
     */
    public static void start(Context context, int model) {

        Intent intent = new Intent(context, HealthTestActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);


    }


    /**
     * Shows HealthTipDialogFragment without a tag; it is reached from menu item 0.
     */
    private void showHeartRateTips() {
        HealthTipDialogFragment.newInstance().show(getSupportFragmentManager(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_test;
    }

    @Override
    protected void injectDependencies(ComponentProvider component) {

    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void readIntentExtras() {
        model = getIntent().getIntExtra("model", 0);
    }

    @Override
    protected String getToolbarTitle() {
        // Values other than 0 to 3, including -1, fall through to the fixed "健康检测" title.
        return model == 1 ? getString(R.string.blood_oxygen_test) :
                model == 2 ? getString(R.string.blood_oxygen_pressure) :
                        model == 3 ? getString(R.string.mood_test) :
                                model == 0 ? getString(R.string.heart_rate_test) : "健康检测";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "");
        menu.getItem(0).setIcon(R.drawable.ic_detection_principle)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // For model -1 there is no item 1, so the history branch in onOptionsItemSelected cannot
        // be reached.
        if (model != -1) {
            menu.add(0, 1, 0, "检测历史");
            menu.getItem(1).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                showHeartRateTips();
                break;
            case 1: //检测历史
                // For example, model 0 opens the history with 1, the same offset that
                // onViewClicked uses when starting HeartRateDetectActivity.
                HealthHistoryActivity.start(context, model + 1);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_test)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_test:
                // Type -1 opens HealthDetectionActivity; types 0, 1 and 2 open
                // HeartRateDetectActivity with 1, 2 and 3; type 3 and any other value do nothing.
                switch (model) {
                    case -1://健康检测
                        HealthDetectionActivity.start(this);
                        break;
                    case 1://血氧检测
                        HeartRateDetectActivity.start(this, 2);
                        break;
                    case 2://血压检测
                        HeartRateDetectActivity.start(this, 3);
                        break;
                    case 3: //心情检测
                        break;
                    case 0: //心率检测
                        HeartRateDetectActivity.start(this, 1);
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
