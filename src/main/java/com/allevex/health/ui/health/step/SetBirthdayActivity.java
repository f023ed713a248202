/*
 * Profile step for the birthday: the user picks a date, which is passed on with the sex from the
 * launch intent to the height or weight screen while those are missing, or saved through
 * StepPresenter when they are already stored.
 */
package com.allevex.health.ui.health.step;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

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
import com.statusbar.util.StatusBarUtil;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SetBirthdayActivity extends BasePresenterActivity<StepPresenter> implements StepContract.StepView {

    private DatePicker datePicker;
    // -1 when the sex is already stored and not passed on
    private int sex;

    /**
     * With no "sex" extra, readIntentExtras sets sex to -1, so the save request below leaves sex
     * out.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SetBirthdayActivity.class));
    }

    /**
     * The value travels under the key "sex" that readIntentExtras reads back.
     */
    public static void startWithSex(Context context, int sex) {
        Intent intent = new Intent(context, SetBirthdayActivity.class);
        intent.putExtra("sex", sex);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.set_birthday_activity;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder()
                .setAppComponent(componentProvider)
                .build().inject(this);
    }

    @Override
    protected void readIntentExtras() {
        // The default -1 applies when the activity is launched through start().
        sex = getIntent().getIntExtra("sex", -1);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForView(this, 0, null);
    }

    @Override
    protected void initViews() {
        datePicker = (DatePicker) findViewById(R.id.dp_birthday);
        Calendar calendar = Calendar.getInstance();
        // Caps the picker at the current moment, so no future birthday can be chosen.
        datePicker.setMaxDate(calendar.getTimeInMillis());
        // DatePicker months are 0-based, so 0 selects January, giving 1 January 1990.
        datePicker.updateDate(1990, 0, 1);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // The view is attached after the button listener is set, and before any tap can lead to
        // saveUserInfo.
        presenter.attachView(this);
    }

    private void next() {
        // Adds 1 because DatePicker months are 0-based; for example, 5 March 1990 is read as 1990,
        // 2, 5 and becomes "1990-03-05". A fixed locale keeps the digits ASCII whatever the device
        // language.
        String birthday = String.format(Locale.CHINA, "%d-%02d-%02d", datePicker.getYear(),
                datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        UserInfoModel userInfo = HealthApplication.getInstance().getUserInfo();
        // Checks run in order: missing user info or missing height goes to the height screen, then
        // missing weight goes to the weight screen, and only when both are stored is the birthday
        // saved.
        if (userInfo == null || userInfo.getHeight() == null) {
            SetHeightActivity.startWithSexAndBirthday(this, sex, birthday);
        } else if (userInfo.getWeight() == null) {
            SetWeightActivity.start(this, sex, birthday, -1);
        } else {
            showLoading();
            Map<String, RequestBody> params = new HashMap<>();
            // sex is sent only when it came in through the intent; with -1 the stored value is
            // left unchanged.
            if (sex != -1) {
                params.put("sex", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(sex)));
            }
            // Each value is sent as a text/plain RequestBody part, keyed by field name.
            params.put("birthday", RequestBody.create(MediaType.parse("text/plain"), birthday));
            presenter.saveUserInfo(params);
        }
    }

    @Override
    public void onUserInfoUpdated(UserInfoModel userInfoModel) {
        // The saved model replaces the app-wide user info before any event is posted.
        HealthApplication.getInstance().setUserInfo(userInfoModel);
        dismissProgress();
        finish();
        UpdateUserInfoEvent updateUserInfoEvent = new UpdateUserInfoEvent();
        updateUserInfoEvent.model = userInfoModel;
        EventBus.getDefault().post(updateUserInfoEvent);
        // Any subscriber to FinishSettingUserInfoEvent closes, including this class's handler
        // below.
        EventBus.getDefault().post(new FinishSettingUserInfoEvent());
        // finish() does not end this method, so the step index screen is still started using this
        // activity as the context.
        StepIndexActivity.start(this);
    }

    @Override
    public void showError(String msg) {
        // Dismisses the progress shown in next() before the message is displayed.
        dismissProgress();
        showToast(msg);
    }

    /**
     * EventBus calls a method with this name on the main thread for each posted event of this
     * type, as long as the object is registered.
     */
    public void onEventMainThread(FinishSettingUserInfoEvent finishSettingUserInfoEvent) {
        finish();
    }
}
