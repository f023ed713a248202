/*
 * The last profile step: the user picks a weight on a rotating scale, which is saved with the sex,
 * birthday and height carried in the launch intent. initViews reads those extras into fields,
 * turns horizontal drags into scale rotation and presets the scale to 50. The next button reads
 * the scale value, and submit sends only the values that are present. On success the model is
 * stored, update and finish events are posted so earlier steps close, and the step index opens.
 */
package com.allevex.health.ui.health.step;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
import com.allevex.health.widget.WeightScalesView;
import com.statusbar.util.StatusBarUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SetWeightActivity extends BasePresenterActivity<StepPresenter> implements StepContract.StepView {
    @BindView(R.id.weight_view)
    WeightScalesView weightView;

    /**
     * sex and height hold -1 when the intent lacked them, and birthday may be null or empty;
     * submit omits each of these cases.
     */
    private int sex;
    private String birthday;
    private int height;
    private int weight;

    /**
     * With no extras, sex and height default to -1 and birthday to null, so only the weight is
     * sent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SetWeightActivity.class));
    }

    /**
     * SetSexActivity calls this with an empty birthday and a height of -1, and submit drops both.
     */
    public static void start(Context context, int sex, String birthday, int height) {
        Intent intent = new Intent(context, SetWeightActivity.class);
        intent.putExtra("sex", sex);
        intent.putExtra("birthday", birthday);
        intent.putExtra("height", height);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.set_weight_activity;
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
        // -1 stands for a missing int extra, matching the checks in submit.
        sex = getIntent().getIntExtra("sex", -1);
        birthday = getIntent().getStringExtra("birthday");
        height = getIntent().getIntExtra("height", -1);
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            // distanceX is the drag since the previous scroll event, taken as an arc on a circle
            // of half the view's width (integer division). For a width of 400 and distanceX 20:
            // asin(20/200) ≈ 0.1002 rad ≈ 5.74°, which truncates to 5.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // turns the horizontal scroll distance into a rotation of the scale in degrees
                int angle = (int) (180 * Math.asin(distanceX / (weightView.getWidth() / 2)) / Math.PI);

                Log.e("MainActivity", "distanceX " + distanceX);
                Log.e("MainActivity", "distanceY " + distanceY);
                Log.e("MainActivity", "angle " + angle);
                weightView.setStartAngle(angle);
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        weightView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning true keeps the down event consumed, so the move events that drive
                // onScroll keep arriving even though onDown returns false.
                return true;
            }
        });
        // Presets the scale so the user can press next without dragging.
        weightView.setRealValue(50);
    }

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
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForView(this, 0, null);
    }

    @OnClick(R.id.btn_next)
    public void onClick(View v) {
        // A value of 0 counts as no weight chosen, and nothing is sent.
        weight = weightView.getRealValue();
        if (weight == 0) {
            showToast("请选择您的体重");
            return;
        }
        submit();
    }

    /**
     * Builds the request from whichever values are set. Example: launched from the sex screen with
     * sex 0, birthday "", height -1 and a picked weight of 62, the parts are sex "0" and weight
     * "62".
     */
    private void submit() {
        showLoading();
        Map<String, RequestBody> params = new HashMap<>();
        if (sex != -1)
            params.put("sex", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(sex)));
        if (!TextUtils.isEmpty(birthday))
            params.put("birthday", RequestBody.create(MediaType.parse("text/plain"), birthday));
        if (height != -1)
            params.put("height", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(height)));
        if (weight != -1)
            params.put("weight", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(weight)));
        presenter.saveUserInfo(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        presenter.attachView(this);
    }
}
