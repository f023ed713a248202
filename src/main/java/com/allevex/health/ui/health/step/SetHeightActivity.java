/*
 * Profile step for the height: the user picks it on a ruler, and it is passed on with the sex
 * and birthday from the launch intent to the weight screen while the weight is missing, or saved
 * through StepPresenter when the weight is already stored.
 */
package com.allevex.health.ui.health.step;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.event.FinishSettingUserInfoEvent;
import com.allevex.health.model.event.UpdateUserInfoEvent;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.health.step.index.StepIndexActivity;
import com.allevex.health.widget.DividingRuleView;
import com.statusbar.util.StatusBarUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the StepView for its presenter, which answers saveUserInfo through onUserInfoUpdated on
 * success or through showError on failure.
 */
public class SetHeightActivity extends BasePresenterActivity<StepPresenter> implements StepContract.StepView {

    // -1 and null when they are already stored and not passed on
    private int sex;
    private String birthday;
    /**
     * Starting value for the ruler and the label. An untouched ruler submits 170, and each ruler
     * change overwrites it.
     */
    private int height = 170;

    /**
     * Opens the screen with no extras, so readIntentExtras leaves sex at -1 and birthday null, and
     * next() then sends only the height.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SetHeightActivity.class));
    }

    /**
     * The extra keys here must match the ones read in readIntentExtras.
     */
    public static void startWithSexAndBirthday(Context context, int sex, String birthday) {
        Intent intent = new Intent(context, SetHeightActivity.class);
        intent.putExtra("sex", sex);
        intent.putExtra("birthday", birthday);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.set_height_activity;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder()
                .setAppComponent(componentProvider)
                .build().inject(this);
    }

    @Override
    protected void readIntentExtras() {
        sex = getIntent().getIntExtra("sex", -1);
        birthday = getIntent().getStringExtra("birthday");
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForView(this, 0, null);
    }

    @Override
    protected void initViews() {
        final TextView heightText = (TextView) findViewById(R.id.tv_height);
        DividingRuleView ruleView = (DividingRuleView) findViewById(R.id.rule_height);
        ruleView.setRange(height, 100, 250, 1);
        // The label is set here too, so it shows the starting value before the first
        // onValueChanged call.
        heightText.setText(String.valueOf(height));
        ruleView.setOnValueChangeListener(new DividingRuleView.OnValueChangeListener() {
            @Override
            public void onValueChanged(float value) {
                // The cast drops the fraction, so 172.8 becomes 172.
                height = (int) value;
                heightText.setText(String.valueOf(height));
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // Attached here, before any click can reach next(), so saveUserInfo has a view to report
        // back to.
        presenter.attachView(this);
    }

    private void next() {
        UserInfoModel userInfo = HealthApplication.getInstance().getUserInfo();
        // With no cached profile or no stored weight, nothing is saved here; sex, birthday and
        // height go on to the weight screen instead.
        if (userInfo == null || userInfo.getWeight() == null) {
            SetWeightActivity.start(this, sex, birthday, height);
        } else {
            // The loading state is closed by dismissProgress in both onUserInfoUpdated and
            // showError.
            showLoading();
            Map<String, RequestBody> params = new HashMap<>();
            // Each value is sent as a text/plain part. Sex is left out when it is -1 and birthday
            // when it is null or empty, so a screen opened through start() sends only the height.
            if (sex != -1) {
                params.put("sex", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(sex)));
            }
            if (!TextUtils.isEmpty(birthday)) {
                params.put("birthday", RequestBody.create(MediaType.parse("text/plain"), birthday));
            }
            params.put("height", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(height)));
            presenter.saveUserInfo(params);
        }
    }

    /**
     * Caches the returned profile, closes this screen and announces on the EventBus both the new
     * profile and the end of profile setup, then opens the step page. finish() does not stop the
     * rest of the method.
     */
    @Override
    public void onUserInfoUpdated(UserInfoModel userInfoModel) {
        HealthApplication.getInstance().setUserInfo(userInfoModel);
        dismissProgress();
        finish();
        UpdateUserInfoEvent updateUserInfoEvent = new UpdateUserInfoEvent();
        updateUserInfoEvent.model = userInfoModel;
        EventBus.getDefault().post(updateUserInfoEvent);
        EventBus.getDefault().post(new FinishSettingUserInfoEvent());
        StepIndexActivity.start(this);
    }

    @Override
    public void showError(String msg) {
        dismissProgress();
        showToast(msg);
    }

    /**
     * EventBus finds this handler by its name and calls it on the main thread, so any screen
     * posting FinishSettingUserInfoEvent closes this step.
     */
    public void onEventMainThread(FinishSettingUserInfoEvent finishSettingUserInfoEvent) {
        finish();
    }
}
