/*
 * Shows a menu of measurement rows and, when a row is tapped, opens HealthTestActivity with a code
 * for the chosen measurement. HealthToolsActivity_ViewBinding finds the rows and wires them to
 * onViewClicked, so the layout ids used here must match the ones it looks up. The layout id, title
 * and empty hooks are what BaseActivity asks for.
 */
package com.allevex.health.ui.health.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.health.detection.HealthTestActivity;

public class HealthToolsActivity extends BaseActivity {

    @BindView(R.id.rl_heart_rate)
    RelativeLayout rlHeartRate;
    @BindView(R.id.rl_blood_oxygen)
    RelativeLayout rlBloodOxygen;
    @BindView(R.id.rl_blood_pressure)
    RelativeLayout rlBloodPressure;
    @BindView(R.id.rl_emotion)
    RelativeLayout rlEmotion;

    /**
     * Launches this screen from any context. It passes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HealthToolsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_tools_activity;
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getPageTitle() {
        return "健康工具";
    }

    /**
     * The codes given to HealthTestActivity are not in row order: heart rate is 0, blood oxygen is
     * 1 and blood pressure is 2.
     */
    @OnClick({R.id.rl_heart_rate, R.id.rl_blood_pressure, R.id.rl_blood_oxygen, R.id.rl_emotion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_heart_rate://心率
                HealthTestActivity.start(context,0);
                break;
            case R.id.rl_blood_pressure://血压
                HealthTestActivity.start(context,2);
                break;
            case R.id.rl_blood_oxygen://血氧
                HealthTestActivity.start(context,1);
                break;
            case R.id.rl_emotion://情绪测量
                break;
        }
    }
}
