/*
 * Collects the user's sex as a step of a profile flow, then either opens the screen for the first
 * missing profile field or saves the sex directly. The radio button listener records the choice in
 * sex. The next button checks the user info held by the application and passes sex on to the
 * birthday, height or weight screen. When those fields are all filled, it submits through
 * StepPresenter. On success the returned model is stored and update and finish events are posted,
 * so the other step screens close and the step index opens.
 */
package com.allevex.health.ui.health.step;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.HashMap;
import java.util.Map;

public class SetSexActivity extends BasePresenterActivity<StepPresenter> implements StepContract.StepView {

    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;

    /**
     * Passes no extras, since this screen reads everything else from the user info stored on the
     * application.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SetSexActivity.class));
    }

    // -1 while no sex is chosen, 1 for male, 0 for female
    int sex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.set_sex_activity;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder()
                .setAppComponent(componentProvider)
                .build().inject(this);
    }

    @Override
    public void showError(String msg) {
        dismissProgress();
        showToast(msg);
    }

    @Override
    protected void initViews() {
        // Both buttons share this listener, and it acts only on the button that becomes checked.
        // Switching from male to female fires rbMale unchecked, which is ignored, and then
        // rbFemale checked, which sets sex to 0.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switch (buttonView.getId()) {
                        case R.id.rb_male:
                            sex = 1;
                            break;
                        case R.id.rb_female:
                            sex = 0;
                            break;
                    }
                }
            }
        };
        rbFemale.setOnCheckedChangeListener(listener);
        rbMale.setOnCheckedChangeListener(listener);
    }

    /**
     * Unlike the error path, this does not call dismissProgress before finishing.
     */
    @Override
    public void onUserInfoUpdated(UserInfoModel userInfoModel) {
        HealthApplication.getInstance().setUserInfo(userInfoModel);
        finish();
        UpdateUserInfoEvent updateUserInfoEvent = new UpdateUserInfoEvent();
        updateUserInfoEvent.model = userInfoModel;
        EventBus.getDefault().post(updateUserInfoEvent);

        // Every screen that handles this event closes, this one included through
        // onEventMainThread, so earlier steps of the flow are cleared.
        EventBus.getDefault().post(new FinishSettingUserInfoEvent());
        // finish() does not destroy the activity at once, so this context can still start the
        // index screen.
        StepIndexActivity.start(this);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForView(this, 0, null);
    }

    /**
     * The checks run in order and the first missing field wins. For example, with sex 1, a stored
     * birthday and a null height, it opens SetHeightActivity with sex 1 and an empty birthday.
     */
    @OnClick(R.id.btn_next)
    public void onClick(View v) {
        // Relies on the application already holding a user info model; it is used without a null
        // check.
        UserInfoModel userInfo = HealthApplication.getInstance().getUserInfo();
        if (sex == -1)
            showToast("请选择您的性别");
        else if (TextUtils.isEmpty(userInfo.getBirthday()))
            SetBirthdayActivity.startWithSex(this, sex);
        else if (userInfo.getHeight() == null)
            SetHeightActivity.startWithSexAndBirthday(context, sex, "");
        else if (userInfo.getWeight() == null)
            SetWeightActivity.start(context, sex, "", -1);
        else
            submit();
    }

    /**
     * Only sex is sent, because this path is reached only when birthday, height and weight are
     * already stored. Each value goes as a text/plain part keyed by the field name.
     */
    private void submit() {
        showLoading();
        Map<String, RequestBody> params = new HashMap<>();
        if (sex != -1)
            params.put("sex", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(sex)));
        presenter.saveUserInfo(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets the layout extend under the status bar and paints the bar transparent.
        // setStatusBarColor needs API 21 and takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent flag cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // saveUserInfo reports back through the view set here, so this must run before the next
        // button can submit.
        presenter.attachView(this);
    }

    /**
     * Closes this screen whenever any step posts the finish event after a successful save.
     */
    public void onEventMainThread(FinishSettingUserInfoEvent finishSettingUserInfoEvent) {
        finish();
    }
}
