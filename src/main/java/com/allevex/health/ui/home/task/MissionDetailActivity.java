/*
 * Shows one mission's detail and sends its action button to the screen that carries that mission
 * out. Type and status arrive as intent extras. The presenter is attached and loads the detail,
 * and showMissionDetail fills the views and stores the link used by web missions. Web missions
 * open the tip page for a result. When that page returns RESULT_OK under request code 100, the
 * button turns finished and the presenter reports completion. On success, a MissionEvent is
 * posted, and the list screen reloads on it.
 */
package com.allevex.health.ui.home.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.event.MissionEvent;
import com.allevex.health.model.home.mission.MissionDetailBean;
import com.allevex.health.model.home.mission.MissionListBean;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.health.index.HealthIndexActivity;
import com.allevex.health.ui.health.step.SetBirthdayActivity;
import com.allevex.health.ui.health.step.SetHeightActivity;
import com.allevex.health.ui.health.step.SetSexActivity;
import com.allevex.health.ui.health.step.SetWeightActivity;
import com.allevex.health.ui.health.step.index.StepIndexActivity;
import com.allevex.health.ui.home.drinking.DrinkingActivity;
import com.allevex.health.ui.home.recommend.RecommendActivity;
import com.allevex.health.util.glide.ImageLoader;
import com.allevex.health.util.web.WebOptions;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MissionDetailActivity extends BasePresenterActivity<MissionPresenter> implements MissionContract.MissionView {

    @BindView(R.id.tv_status)
    Button taskStatueBtn;
    @BindView(R.id.iv_cover)
    ImageView coverImage;
    @BindView(R.id.tv_task_name)
    TextView taskNameText;
    @BindView(R.id.tv_task_finish_condition)
    TextView taskFinishConditionText;
    @BindView(R.id.tv_task_award)
    TextView taskAwardText;
    @BindView(R.id.tv_task_content)
    TextView taskContentText;

    /**
     * Read from INTENT_MISSION; the default 0 matches no case in onViewClicked, so the button then
     * opens nothing.
     */
    private int missionType = 0;
    /**
     * Read from INTENT_STATUE; 2 is the value treated as finished, and 1, the default, as open.
     */
    private int missionStatus = 1;
    /**
     * Set only when the detail arrives, so a type-4 click before that finds it empty and opens
     * nothing.
     */
    private String linkUrl;

    /**
     * Puts type and status as int extras under the same keys readIntentExtras reads back.
     */
    public static void start(Context context, int missionType, int missionStatus) {
        Intent starter = new Intent(context, MissionDetailActivity.class);
        starter.putExtra("INTENT_MISSION", missionType);
        starter.putExtra("INTENT_STATUE", missionStatus);
        context.startActivity(starter);
    }

    /**
     * Greys out and disables the action button; used for a status-2 launch, after the tip page
     * returns OK, and on any MissionEvent.
     */
    private void showFinishedState() {
        taskStatueBtn.setText(getString(R.string.task_finished));
        taskStatueBtn.setBackgroundColor(0xFFE3E7EB);
        taskStatueBtn.setTextColor(0xFFA5A6B5);
        taskStatueBtn.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mission_detail;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    public void showMissionDetail(MissionDetailBean missionDetail) {
        // Hides the loading started in initViews; a null detail leaves every view as it was.
        dismissProgress();
        if (missionDetail != null) {
            taskNameText.setText(missionDetail.getName());
            taskFinishConditionText.setText(missionDetail.getDoneRequire());
            taskAwardText.setText(String.format(getString(R.string.task_award_integral), missionDetail.getGiftIntegral()));
            taskContentText.setText(missionDetail.getSummary());
            // The label shows go_finish only for status 1, while the colors and the enabled flag
            // below key on status 2.
            taskStatueBtn.setText(getString(missionDetail.getStatus() == 1 ? R.string.go_finish : R.string.task_finished));
            taskStatueBtn.setBackgroundColor(missionDetail.getStatus() == 2 ? 0xFFE3E7EB : 0xFF28DF8A);
            taskStatueBtn.setTextColor(missionDetail.getStatus() == 2 ? 0xFFA5A6B5 : 0xFFFFFFFF);
            taskStatueBtn.setEnabled(missionDetail.getStatus() != 2);
            ImageLoader.getInstance().displayImage(this, coverImage, missionDetail.getCoverImg());
            linkUrl = missionDetail.getLinkGoto();
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
    }

    @Override
    public void showMissionList(List<MissionListBean> missionList) {

    }

    @Override
    protected void initViews() {
        // Applying the finished look before the request lets a status-2 mission appear done while
        // the detail is still loading.
        if (missionStatus == 2) {
            showFinishedState();
        }
        showLoading();
        // attachView must come before the load so the presenter's callbacks have a view to call.
        presenter.attachView(this);
        presenter.loadMissionDetail(missionType);
    }

    @Override
    public void notifyMissionChanged() {
        MissionEvent event = new MissionEvent();
        event.missionType = missionType;
        EventBus.getDefault().post(event);
    }

    @Override
    protected void readIntentExtras() {
        // Each extra falls back to the field's current value when it is absent.
        super.readIntentExtras();
        missionType = getIntent().getIntExtra("INTENT_MISSION", missionType);
        missionStatus = getIntent().getIntExtra("INTENT_STATUE", missionStatus);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.task_every_day);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one passed to MissionTipHtmlActivity.start, whose finish button
        // returns RESULT_OK. The button is greyed at once, and completion is then sent to the
        // server.
        if (resultCode == RESULT_OK && requestCode == 100) {
            showFinishedState();
            presenter.finishMission(missionType);
        }
    }

    /**
     * EventBus delivers MissionEvent here on the main thread by this method name; any non-null
     * event, whatever its mission type, marks this screen finished.
     */
    public void onEventMainThread(MissionEvent event) {
        if (event != null) {
            showFinishedState();
        }
    }

    @OnClick
    public void onViewClicked() {
        // Picks the destination by mission type: 1 health index, 2 drinking, 3 step setup, 4 web
        // tip page for a result, 5 recommendations; any other type does nothing.
        switch (missionType) {
            case 1:
                HealthIndexActivity.start(context);
                break;
            case 2:
                DrinkingActivity.start(context);
                break;
            case 3:
                // Sends the user to the first missing profile field in the order sex, birthday,
                // height, weight. StepIndexActivity opens only once all four are set, and nothing
                // opens when there is no user info.
                UserInfoModel userInfo = HealthApplication.getInstance().getUserInfo();
                if (userInfo != null) {
                    if (userInfo.getSex() == null) {
                        SetSexActivity.start(this);
                    } else if (TextUtils.isEmpty(userInfo.getBirthday())) {
                        SetBirthdayActivity.start(this);
                    } else if (userInfo.getHeight() == null) {
                        SetHeightActivity.start(this);
                    } else if (userInfo.getWeight() == null) {
                        SetWeightActivity.start(this);
                    } else {
                        StepIndexActivity.start(this);
                    }
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(linkUrl)) {
                    WebOptions options = new WebOptions(linkUrl);
                    // The page is marked as needing login, and request code 100 ties its result to
                    // onActivityResult.
                    options.setNeedsLogin(true);
                    MissionTipHtmlActivity.start(this, options, 100);
                }
                break;
            case 5:
                RecommendActivity.start(context, "运动推荐", 1);
                break;
        }
    }
}
