/*
 * Shows the home screen: a RecyclerView whose header card holds the health score, today's run
 * steps and drinking amount, followed by a mission item, a banner item and one item per
 * recommended scheme. initViews runs the setup in order. It checks step support, inflates the
 * header, builds the list and attaches HomePresenter, then refreshData fires three presenter
 * loads. The presenter calls back into onHomeIndexLoaded, onRecommendSchemesLoaded and showError.
 * Those callbacks cache missions, banners and schemes in fields, and updateItems rebuilds the
 * whole list from the cache each time. EventBus handlers named onEventMainThread patch the header
 * or trigger reloads after login, mission, tag, drinking and run events.
 */
package com.allevex.health.ui.home;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.MultipleItem;
import com.allevex.health.model.event.HabitDrinkingEvent;
import com.allevex.health.model.event.HabitRunEvent;
import com.allevex.health.model.event.LoginInfoEvent;
import com.allevex.health.model.event.MissionEvent;
import com.allevex.health.model.event.TagEvent;
import com.allevex.health.model.home.AssessmentBean;
import com.allevex.health.model.home.BannerBean;
import com.allevex.health.model.home.DrinkingBean;
import com.allevex.health.model.home.HabitBean;
import com.allevex.health.model.home.HomeIndexBean;
import com.allevex.health.model.home.MissionBean;
import com.allevex.health.model.home.RecommendSchemeBean;
import com.allevex.health.model.home.RunBean;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BaseFragment;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.health.index.HealthIndexActivity;
import com.allevex.health.ui.health.step.SetBirthdayActivity;
import com.allevex.health.ui.health.step.SetHeightActivity;
import com.allevex.health.ui.health.step.SetSexActivity;
import com.allevex.health.ui.health.step.SetWeightActivity;
import com.allevex.health.ui.health.step.util.StepSupportUtils;
import com.allevex.health.ui.health.step.index.StepIndexActivity;
import com.allevex.health.ui.home.drinking.DrinkingActivity;
import com.allevex.health.util.ScreenUtils;
import com.allevex.health.util.ToastManager;
import com.allevex.health.util.decoration.DividerItemDecoration2;
import com.allevex.health.widget.HealthCircleProgress;
import com.allevex.health.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is both the pull-to-refresh listener and the HomeView that the presenter reports
 * to.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HomeContract.HomeView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initRecyclerView with rootView as its header, so the header must be inflated
     * first.
     */
    private HomeMultiAdapter adapter;

    @BindView(R.id.view_statue)
    View statueView;

    @BindView(R.id.swipe_layout)
    MySwipeRefreshLayout swipeRefreshLayout;

    @Inject
    HomePresenter presenter;

    /**
     * The next three fields cache the latest server data between the two independent callbacks,
     * letting either callback rebuild the full list.
     */
    private MissionBean missionBean;
    private List<BannerBean> banners;
    private List<RecommendSchemeBean> recommendSchemes;

    /**
     * The one list instance handed to the adapter; updateItems clears it and refills it in place.
     */
    private List<MultipleItem> items = new ArrayList<>();

    private View rootView;

    private TextView scoreText;
    private TextView scoreTipText;
    private HealthCircleProgress healthProgress;
    private Button healthButton;
    private TextView runText;
    private TextView stepSupportText;
    private TextView drinkingText;
    private ImageView stepSupportIcon;
    private RelativeLayout runLayout;
    private RelativeLayout drinkingLayout;

    /**
     * 0 means no run goal is known yet; onResume uses this to skip redrawing the step text.
     */
    private int runTargetSteps = 0;
    /**
     * Set in initViews and decides which of the run text or step-support hint is shown.
     */
    private boolean stepSupported = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void inject(ComponentProvider componentProvider) {
        UiComponent.builder()
                .setAppComponent(componentProvider)
                .build().inject(this);
    }

    /**
     * Besides returning the tip, this animates the progress ring to the score, so the ring changes
     * only when this method is reached. Scores below 60 get the first tip, 60 to 90 inclusive the
     * second, and above 90 the third. For example, 75 gets the second.
     */
    private String getScoreTip(int score){

        healthProgress.setProgress(score, true);
        String scoreTips;
        if (score < 60) {
            scoreTips = "您当前分数已经低于及格线，要加油哦！";
        } else if (score <= 90) {
            scoreTips = "保持良好的生活作息，坚持科学饮食，完成每日任务提高健康指数哦！";
        } else {
            scoreTips = "太棒了！继续保持，120岁不是梦！";
        }
        return scoreTips;
    }

    /**
     * unAsmtDays chooses the tip. 0 uses the score-based tip, -1 and 1 show fixed messages, and
     * any other count is embedded in the message, for example 3 days. The score number is written
     * regardless of which branch runs.
     */
    private void updateScoreText(int unAsmtDays, int score){

        String scoreTips;
        switch (unAsmtDays){
            case -1:
                scoreTips = "您还没有使用过健康检测哦～";
                break;
            case 0:
                scoreTips = getScoreTip(score);
                break;
            case 1:
                scoreTips = "快来看看您今天的健康指数是多少！";
                break;
            default:
                scoreTips = "您已经有" + unAsmtDays + "天未检测了，快来看看您今天的健康指数是多少！";
                break;
        }

        scoreText.setText("" + score);
        scoreTipText.setText(scoreTips);
    }

    /**
     * Rebinds the header card on every home-index load. Either argument may be null, in which case
     * that part keeps its previous text.
     */
    private void updateHealthCard(AssessmentBean assessments, HabitBean habits){

        // 检测数据
        if(assessments != null){
            // Only with assessment data does the score or ring change.
            int unAsmtDays = assessments.getUnasmtDays();
            int score = assessments.getScore();
            updateScoreText(unAsmtDays, score);
        }

        // 支持计步时显示跑步步数，否则显示步数支持提示
        if(stepSupported){
            // Toggles between showing run steps and the unsupported-step hint with its icon.
            runText.setVisibility(View.VISIBLE);
            stepSupportText.setVisibility(View.GONE);
            stepSupportIcon.setVisibility(View.GONE);
        }
        else{
            runText.setVisibility(View.GONE);
            stepSupportText.setVisibility(View.VISIBLE);
            stepSupportIcon.setVisibility(View.VISIBLE);
        }

        // Listeners here are reassigned on each load, replacing the previous ones rather than
        // stacking them.
        stepSupportIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
                dialog.setTitle(getString(R.string.warm_tip));
                dialog.setContent(getString(R.string.step_tip));
                dialog.setCancelVisible(false);
                dialog.setConfirmText(getString(R.string.confirm));
                dialog.show(getActivity().getSupportFragmentManager(), null);
            }
        });

        // 跑步当前步数和跑步目标步数
        if(habits != null){
            // run and drinking are checked separately, so one can update while the other is
            // absent.
            RunBean runBean = habits.getRun();
            if(runBean != null){
                // Builds HTML with today's local step count and the goal in grey, for example 3000
                // steps and goal 8000 give "3000" then a grey "/8000步". The goal is kept in
                // runTargetSteps so onResume and HabitRunEvent can rebuild the same text.
                String runSteps = HealthApplication.getInstance().getTodaySteps() + "<font color='#A5A6B5'>/" + runBean.getGoalAmount() + "步</font>";
                runText.setText(Html.fromHtml(runSteps));
                runTargetSteps = runBean.getGoalAmount();
            }
            // 饮水当前和目标饮水量
            DrinkingBean drinkingBean = habits.getDrinking();
            // Same HTML pattern for drinking, finished amount over goal with the goal part in grey
            // and "ML" appended.
            if(drinkingBean != null){
                String drinkingStr = drinkingBean.getFinishAmount() + "<font color='#A5A6B5'>/" + drinkingBean.getGoalAmount() + "ML</font>";
                drinkingText.setText(Html.fromHtml(drinkingStr));
            }
        }

        healthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HealthIndexActivity.start(getContext());
            }
        });

        // Tapping the run area walks the profile fields in a fixed order: sex, birthday, height,
        // weight. It opens the setup screen for the first missing field, and only when all four
        // are present does it open StepIndexActivity.
        runLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 判断是否设置过个人信息
                UserInfoModel userInfo = HealthApplication.getInstance().getUserInfo();
                // With no stored user info the tap does nothing.
                if(userInfo != null){
                    if(userInfo.getSex() == null){
                        SetSexActivity.start(getContext());
                    }
                    else if(TextUtils.isEmpty(userInfo.getBirthday())){
                        SetBirthdayActivity.start(getContext());
                    }
                    else if(userInfo.getHeight() == null){
                        SetHeightActivity.start(getContext());
                    }
                    else if(userInfo.getWeight() == null){
                        SetWeightActivity.start(getContext());
                    }
                    else{
                        StepIndexActivity.start(getContext());
                    }
                }
            }
        });

        drinkingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DrinkingActivity.start(getContext());
            }
        });
    }

    /**
     * Shows the spinner, then fires three independent loads. The spinner is cleared in updateItems
     * or showError, so whichever callback lands first hides it.
     */
    private void refreshData(){
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadHomeIndex();
        presenter.loadRecommendSchemes();
        presenter.loadUserInfo();
    }

    /**
     * Inflated with a null parent because the view is added later as an adapter header rather than
     * into a container.
     */
    private void initHeaderView(){

        // 绑定控件
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_health, null);

        // The header view is not part of the fragment layout, so its children are looked up
        // manually on rootView instead of through @BindView.
        scoreText = ButterKnife.findById(rootView, R.id.tv_score);

        scoreTipText = ButterKnife.findById(rootView, R.id.tv_score_tips);

        healthProgress = ButterKnife.findById(rootView, R.id.health_progress);

        healthButton = ButterKnife.findById(rootView, R.id.btn_health);

        runText = ButterKnife.findById(rootView, R.id.tv_run);

        stepSupportText = ButterKnife.findById(rootView, R.id.tv_step_support);

        stepSupportIcon = ButterKnife.findById(rootView, R.id.iv_step_support);

        drinkingText = ButterKnife.findById(rootView, R.id.tv_drinking);

        runLayout = ButterKnife.findById(rootView, R.id.rl_run);

        drinkingLayout = ButterKnife.findById(rootView, R.id.rl_drinking);
    }

    private void initRecyclerView(){

        // Starts with null data; items are supplied later through setNewData in updateItems.
        adapter = new HomeMultiAdapter(null);
        adapter.addHeaderView(rootView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // 分割线
        DividerItemDecoration2 divider = new DividerItemDecoration2(LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.recycle_list_divider_10dp));
        divider.setDrawLastDivider(false);
        recyclerView.addItemDecoration(divider);

        // 初始化下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Rebuilds the list from the cached fields in a fixed order: mission, then banners as a single
     * item, then one item per recommend scheme. Because the clear and refill run on every
     * callback, the list stays consistent no matter which load finishes first.
     */
    private void updateItems(){

        swipeRefreshLayout.setRefreshing(false);

        if(items != null){
            items.clear();
        }

        // 加载任务
        if(missionBean != null){
            // A mission contributes one HOME_TASK row.
            items.add(new MultipleItem(MultipleItem.HOME_TASK, missionBean));
        }

        // 加载轮播
        if(banners != null && banners.size() > 0){
            // The entire banner list becomes one HOME_BANNER row, and it is skipped when the list
            // is empty.
            items.add(new MultipleItem(MultipleItem.HOME_BANNER, banners));
        }

        // 加载tag
        if(recommendSchemes != null && recommendSchemes.size() > 0){
            // Each scheme becomes its own HOME_RECOMMEND row, so three schemes add three rows.
            for (RecommendSchemeBean bean : recommendSchemes) {
                items.add(new MultipleItem(MultipleItem.HOME_RECOMMEND, bean));
            }
        }

        // Hands the same items list back to the adapter after every rebuild.
        adapter.setNewData(items);
    }

    /**
     * The order matters. stepSupported must be set before the first updateHealthCard, the header
     * before the adapter, and attachView before refreshData so the presenter has a view for its
     * callbacks.
     */
    @Override
    protected void initViews() {

        // 设置状态栏占位符高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above the placeholder is sized to the status bar height, presumably
            // for content drawn under a translucent status bar.
            statueView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(getActivity())));
        }

        // Read once per view creation and reused by every later updateHealthCard call.
        stepSupported = StepSupportUtils.isStepSupported(getActivity());

        initHeaderView();

        initRecyclerView();

        presenter.attachView(this);

        // 加载头部卡片信息
        refreshData();
    }

    /**
     * Detaches the presenter so later callbacks no longer reach this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Even with a null result the list is rebuilt from the previously cached data, which also
     * stops the refresh spinner.
     */
    @Override
    public void onHomeIndexLoaded(HomeIndexBean result) {
        // 更新卡片信息
        if(result != null){
            // The card is refreshed before the cache fields change, and updateItems then reads the
            // new mission and banners.
            updateHealthCard(result.getAssessment(), result.getHabits());

            missionBean = result.getMissions();
            banners = result.getBanners();
        }

        updateItems();
    }

    /**
     * Stops the spinner so a failed refresh does not leave it spinning, then toasts the message.
     */
    @Override
    public void showError(String msg) {

        swipeRefreshLayout.setRefreshing(false);
        ToastManager.Instance.show(msg);
    }

    /**
     * A null result keeps the previously cached schemes instead of clearing them.
     */
    @Override
    public void onRecommendSchemesLoaded(List<RecommendSchemeBean> result) {

        if (result != null) {
            this.recommendSchemes = result;
        }

        updateItems();
    }

    @Override
    public void onEventMainThread(LoginInfoEvent event){
        // A logout event does nothing; only a successful login triggers the full refresh.
        boolean isLogin = event.isLogin;
        // 登录成功，更新banner和推荐标签
        if(isLogin){
            refreshData();
        }
    }

    /**
     * Posted by ResultPresenter.completeMission; only the home index is reloaded, which refreshes
     * the mission row and header.
     */
    public void onEventMainThread(MissionEvent event){
        if(event != null){
            presenter.loadHomeIndex();
        }
    }

    /**
     * Reloads only the schemes, and updateItems then rebuilds the list with them.
     */
    public void onEventMainThread(TagEvent event){
        presenter.loadRecommendSchemes();
    }

    /**
     * Updates the drinking text directly from the event without a server reload. The null check on
     * drinkingText covers events arriving before the header is inflated.
     */
    public void onEventMainThread(HabitDrinkingEvent event){
        if(event != null){
            if(drinkingText != null){
                String drinkingStr = event.finishAmount + "<font color='#A5A6B5'>/" + event.goalAmount + "ML</font>";
                drinkingText.setText(Html.fromHtml(drinkingStr));
            }
        }
    }

    /**
     * Also stores targetSteps, so the next onResume redraws with the new goal.
     */
    public void onEventMainThread(HabitRunEvent event){
        if(event != null){
            if(runText != null){
                runTargetSteps = event.targetSteps;
                String runSteps = HealthApplication.getInstance().getTodaySteps() + "<font color='#A5A6B5'>/" + event.targetSteps + "步</font>";
                runText.setText(Html.fromHtml(runSteps));
            }
        }
    }

    /**
     * Swipe-to-refresh reuses the same three-load refresh as the first load.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Re-reads today's local step count on every resume so the header reflects steps counted while
     * the fragment was hidden. This runs only once a run goal is known.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 重新更新显示步数
        if(runTargetSteps != 0){
            String runSteps = HealthApplication.getInstance().getTodaySteps() + "<font color='#A5A6B5'>/" + runTargetSteps + "步</font>";
            runText.setText(Html.fromHtml(runSteps));
        }
    }
}
