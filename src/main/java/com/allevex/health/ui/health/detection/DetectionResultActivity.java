/*
 * Shows the outcome of a health detection. start packs heart rate, blood oxygen and high/low
 * pressure into intent extras, and initViews reads them back, attaches this activity to the
 * presenter and submits them. The presenter answers through showResult or showError, and both
 * first dismiss the loading progress. The presenter field is not assigned in this class, so it
 * must be set before initViews runs; onDestroy detaches it.
 */
package com.allevex.health.ui.health.detection;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.HealthDetectionModel;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.health.index.HealthIndexActivity;

import java.util.Locale;

public class DetectionResultActivity extends BaseActivity implements HealthDetectionContract.DetectionCallback {

    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_heart_rate_status)
    TextView tvHeartRateStatus;
    @BindView(R.id.tv_blood_oxygen)
    TextView tvBloodOxygen;
    @BindView(R.id.tv_blood_oxygen_status)
    TextView tvBloodOxygenStatus;
    @BindView(R.id.tv_blood_high_pressure)
    TextView tvBloodHighPressure;
    @BindView(R.id.tv_blood_high_pressure_status)
    TextView tvBloodHighPressureStatus;
    @BindView(R.id.btn_health_index_page)
    Button btn_health_index_page;

    /**
     * These extra keys must match the ones read back in initViews.
     */
    public static void start(Context context, final int heartRate, final int bloodOxygen, final int bloodHighPressure, final int bloodLowPressure) {
        Intent starter = new Intent(context, DetectionResultActivity.class);
        starter.putExtra("HR", heartRate);
        starter.putExtra("BO", bloodOxygen);
        starter.putExtra("HP", bloodHighPressure);
        starter.putExtra("LP", bloodLowPressure);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.detection_result_activity;
    }

    @Override
    protected void injectDependencies(ComponentProvider applicationComponent) {
        UiComponent.builder().setAppComponent(applicationComponent).build().inject(this);
    }

    @Override
    public void showResult(final HealthDetectionModel result) {
        dismissProgress();
        // A null result leaves the views unchanged, though the progress is still dismissed.
        if (result != null) {
            // Locale.CHINA fixes the number formatting regardless of the device locale.
            tvHeartRate.setText(String.format(Locale.CHINA, "%dBPM", result.getHeartRateValue()));
            tvHeartRateStatus.setText(result.getHeartRateDesc());
            Drawable drawableHeartRateStatus = result.getHeartRateStatusDrawable(this);
            // setCompoundDrawables draws with the drawable's current bounds, so without setBounds
            // the status icon would have empty bounds and not show.
            drawableHeartRateStatus.setBounds(0, 0, drawableHeartRateStatus.getMinimumWidth(), drawableHeartRateStatus.getMinimumHeight());
            tvHeartRateStatus.setCompoundDrawables(null, null, drawableHeartRateStatus, null);

            tvBloodOxygen.setText(String.format(Locale.CHINA, "%d%%", result.getOxygenValue()));
            tvBloodOxygenStatus.setText(result.getOxygenDesc());
            Drawable drawableBloodOxygen = result.getOxygenStatusDrawable(this);
            drawableBloodOxygen.setBounds(0, 0, drawableBloodOxygen.getMinimumWidth(), drawableBloodOxygen.getMinimumHeight());
            tvBloodOxygenStatus.setCompoundDrawables(null, null, drawableBloodOxygen, null);

            // %s is used here, so getPressureValue is shown through its string form; the low
            // pressure is submitted but has no view of its own.
            tvBloodHighPressure.setText(String.format(Locale.CHINA, "%smmHg", result.getPressureValue()));
            tvBloodHighPressureStatus.setText(result.getPressureDesc());
            Drawable drawableBloodHighPressure = result.getPressureStatusDrawable(this);
            drawableBloodHighPressure.setBounds(0, 0, drawableBloodHighPressure.getMinimumWidth(), drawableBloodHighPressure.getMinimumHeight());
            tvBloodHighPressureStatus.setCompoundDrawables(null, null, drawableBloodHighPressure, null);
        }
    }

    @Override
    public void showError(String errorMsg) {
        dismissProgress();
        showToast(errorMsg);
    }

    /**
     * Used by initViews and onDestroy; if it is still null when initViews runs, attachView throws.
     */
    HealthDetectionPresenter presenter;

    @Override
    protected void initViews() {
        int heartRate = getIntent().getIntExtra("HR", 0);
        int bloodOxygen = getIntent().getIntExtra("BO", 0);
        int bloodHighPressure = getIntent().getIntExtra("HP", 0);
        // Missing extras default to 0, and those zeros are still submitted.
        int bloodLowPressure = getIntent().getIntExtra("LP", 0);
        // The view is attached before submitting so the presenter has a callback target for
        // showResult or showError.
        presenter.attachView(this);
        // The loading indicator stays up until the presenter calls showResult or showError.
        showLoading();
        presenter.submitDetection(heartRate, bloodOxygen, bloodHighPressure, bloodLowPressure);
    }

    @Override
    protected String getToolbarTitle() {
        return "检测结果";
    }

    @OnClick(R.id.btn_health_index_page)
    public void onClick(View v) {
        //进入健康指数
        HealthIndexActivity.restart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached so that a late presenter response does not reach a destroyed
        // activity.
        presenter.detachView();
    }
}
