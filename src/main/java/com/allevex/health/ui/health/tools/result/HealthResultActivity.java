/*
 * Shows the result of one heart-rate, blood-oxygen or blood-pressure measurement: a header with
 * the current, last and average values, followed by a grid of recent history rows and recommended
 * schemes. Intent extras set detectType and the measured values, and these pick which presenter
 * calls run from initViews. The presenter answers through the ResultView callbacks:
 * showResultSummary fills the header, and the list callbacks feed refreshList, which rebuilds the
 * grid only after two of them have arrived. A scroll listener switches the toolbar between a
 * transparent and a white style, and the share menu item builds a report title from the user's
 * nickname.
 */
package com.allevex.health.ui.health.tools.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.BloodOxygenBean;
import com.allevex.health.model.BloodPressureBean;
import com.allevex.health.model.HeartRateBean;
import com.allevex.health.model.RecommendBean;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.dialog.ShareDialogFragment;
import com.allevex.health.ui.health.tools.history.HealthHistoryActivity;
import com.allevex.health.ui.home.recommend.FoodRecommendDetailActivity;
import com.allevex.health.ui.home.recommend.SportHtmlActivity;
import com.allevex.health.util.DensityUtils;
import com.allevex.health.util.ScreenUtils;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.util.glide.ImageLoader;
import com.allevex.health.widget.HealthResultCircleProgress;
import com.statusbar.util.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 测量结果
 */
public class HealthResultActivity extends BasePresenterActivity<ResultPresenter> implements HealthResultContract.ResultView {

    private HeaderViewHolder headerHolder;
    /**
     * Backing list handed to the adapter; refreshList clears and refills this same instance, so
     * the adapter keeps seeing its data without being given a new list.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private List<RecommendBean> recommendList = new ArrayList<>();
    /**
     * Each history list keeps only the records after the first three returned, and only the one
     * matching detectType is ever filled.
     */
    private List<HeartRateBean> heartRateList = new ArrayList<>();
    private List<BloodOxygenBean> bloodOxygenList = new ArrayList<>();
    private List<BloodPressureBean> bloodPressureList = new ArrayList<>();
    private int detectValue;    // 测量值
    private int detectType;     // 检测类型,1-心率,2-血氧,3-血压
    private int shrinkValue;    // 收缩压
    private int relaxationValue;    // 舒张压
    @BindView(R.id.result_recycler_view)
    RecyclerView result_recycler_view;
    @BindView(R.id.view_statue)
    View statueView;
    private ResultAdapter adapter;
    private String typeName = "";
    private long userId = 0;
    /**
     * Kept from onCreateOptionsMenu so the scroll listener can swap the share icon; it is null
     * until the menu is created, and the listener skips the icon until then.
     */
    private Menu optionsMenu;
    /**
     * Running sum of -dy over all scroll events; its absolute value is the distance from the top,
     * compared with 200dp to pick the toolbar style.
     */
    private int scrollOffset = 0;
    /**
     * Counts finished list callbacks (history and recommends); refreshList rebuilds only when it
     * equals 2.
     */
    private int loadedCount = 0;

    /**
     * Entry point for heart rate or blood oxygen: the single value goes in DETECT_VALUE, and the
     * absent pressure extras read back as 0.
     */
    public static void start(Context context, int value, int type) {
        Intent intent = new Intent(context, HealthResultActivity.class);
        intent.putExtra("DETECT_VALUE", value);
        intent.putExtra("DETECT_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * Entry point for blood pressure: both pressures travel as separate extras, and no
     * DETECT_VALUE is sent, so detectValue reads back as 0.
     */
    public static void startWithBloodPressure(Context context, int shrinkValue, int relaxationValue, int type) {
        Intent intent = new Intent(context, HealthResultActivity.class);
        intent.putExtra("DETECT_TYPE", type);
        intent.putExtra("SHRINK_VALUE", shrinkValue);
        intent.putExtra("RELAXATION_VALUE", relaxationValue);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_result_activity;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder()
                .setAppComponent(componentProvider)
                .build()
                .inject(this);
    }

    @Override
    public void showError(String errorMessage) {
        // loadedCount is not advanced here, so after a failed list request refreshList keeps
        // waiting for its second callback.
        dismissProgress();
        showToast(errorMessage);
    }

    @Override
    public void showHeartRateList(List<HeartRateBean> list) {
        // Counts this load as done whether or not any rows are kept.
        loadedCount++;
        // Only records after the first three are kept: 7 returned records give 4 rows, and 3 or
        // fewer add nothing.
        if (list.size() > 3) {
            heartRateList.addAll(list.subList(3, list.size()));
        }
        refreshList();
    }

    @Override
    protected void initViews() {
        // The order matters: the presenter gets its view before any request is made, and the
        // adapter must exist before setupHeader attaches the header to it. Both load methods read
        // detectType, which getToolbarTitle fills from the intent.
        initToolbar();
        presenter.attachView(this);
        setupRecycler();
        setupHeader();
        loadDetectResult();
        loadHistory();
    }

    @Override
    public void showBloodOxygenList(List<BloodOxygenBean> list) {
        loadedCount++;
        if (list.size() > 3) {
            bloodOxygenList.addAll(list.subList(3, list.size()));
        }
        refreshList();
    }

    @Override
    public void showBloodPressureList(List<BloodPressureBean> list) {
        loadedCount++;
        if (list.size() > 3) {
            bloodPressureList.addAll(list.subList(3, list.size()));
        }
        refreshList();
    }

    @Override
    public void showRecommendList(List<RecommendBean> list) {
        loadedCount++;
        dismissProgress();
        // Replaces rather than appends, and also hides the progress that the load methods showed.
        recommendList.clear();
        recommendList.addAll(list);
        refreshList();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForView(this, 0, null);
    }

    /**
     * Puts the toolbar in the same transparent state the scroll listener uses below the 200dp
     * threshold. On KitKat and newer, statueView is sized to the status bar height so the toolbar
     * sits below the status bar.
     */
    private void initToolbar() {
        toolbarLine.setVisibility(View.GONE);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getStatusBarHeight(this));
            statueView.setLayoutParams(lp);
        }
    }

    private void setupRecycler() {
        adapter = new ResultAdapter(items);
        adapter.setEnableLoadMore(false);
        // Four spans: scheme items (type 2) take one span each, so they sit four per row, while
        // history rows, titles and any other item take the full width.
        GridLayoutManager glm = new GridLayoutManager(context, 4);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return ((MultiItemEntity) adapter.getItem(position)).getItemType() == 2 ? 1 : 4;
            }
        });
        result_recycler_view.setLayoutManager(glm);
        result_recycler_view.setAdapter(adapter);
        adapter.onAttachedToRecyclerView(result_recycler_view);
        result_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling toward later content gives positive dy, so the offset goes negative;
                // Math.abs below treats both directions alike.
                scrollOffset += -dy;
                // Example: if dpToPx(200) gives 600 px, the white toolbar with gray icons appears
                // once the list has moved 600 px from the top, and the transparent style returns
                // below that.
                if (Math.abs(scrollOffset) >= DensityUtils.dp2px(context, 200.0F)) {
                    toolbar.setBackgroundResource(R.color.white);
                    toolbar.setTitleTextColor(0xFF39364A);
                    toolbar.setNavigationIcon(R.drawable.icon_back_gray);
                    toolbarLine.setVisibility(View.VISIBLE);
                    statueView.setBackgroundResource(R.color.white);
                    StatusBarUtil.setTranslucentForView(HealthResultActivity.this, 20, null);
                } else {
                    toolbar.setBackgroundResource(R.color.transparent);
                    toolbar.setTitleTextColor(Color.WHITE);
                    toolbar.setNavigationIcon(R.drawable.icon_back_white);
                    toolbarLine.setVisibility(View.GONE);
                    statueView.setBackgroundResource(R.color.transparent);
                    StatusBarUtil.setTranslucentForView(HealthResultActivity.this, 0, null);
                }

                // The share icon follows the same threshold: dark on the white toolbar, white on
                // the transparent one.
                if (optionsMenu != null) {
                    MenuItem shareItem = optionsMenu.findItem(R.id.item_share);
                    if (Math.abs(scrollOffset) >= DensityUtils.dp2px(context, 200.0F)) {
                        shareItem.setIcon(R.drawable.icon_share);
                    } else {
                        shareItem.setIcon(R.drawable.icon_share_white);
                    }
                }
            }
        });

    }

    /**
     * Requests the summary of the measurement just taken, which arrives in showResultSummary.
     * Blood pressure sends both pressures, the other two types send detectValue, and any other
     * detectType sends no request.
     */
    private void loadDetectResult() {
        showLoading();
        switch (detectType) {
            case 1:
                presenter.loadHeartRate(detectValue);
                break;
            case 2:
                presenter.loadBloodOxygen(detectValue);
                break;
            case 3:
                presenter.loadBloodPressure(shrinkValue, relaxationValue);
                break;
        }
    }

    private void setupHeader() {
        // Inflated without a parent because the adapter owns it as its header view; adapter must
        // already exist, since the header is attached to it at the end.
        View headerView = LayoutInflater.from(this).inflate(R.layout.health_result_header, null);
        headerHolder = new HeaderViewHolder(headerView);
        String describe = "";
        switch (detectType) {
            case 1:
                describe = "心率增快危害健康、缩短寿命、增加心血管的发病率和死亡率；保持良好的心率有利于促进身心健康";
                break;
            case 2:
                describe = "血氧饱和度是血液中血氧的浓度，它是呼吸循环的重要生理参数，血氧低会对大脑及肝、肾功能产生一定的影响";
                break;
            case 3:
                describe = "血压过高过低都会对健康造成一定的危害；保持愉悦心情，适量运动及健康饮食有利于保持血压稳定";
                break;
        }
        headerHolder.tvDetectStatusDescribe.setText(describe);
        // The history area opens HealthHistoryActivity for the same detectType.
        headerHolder.rlHeartHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HealthHistoryActivity.start(context, detectType);
            }
        });
        adapter.setHeaderView(headerView);
        adapter.loadMoreComplete();
    }

    private void loadHistory() {
        // Starts the two requests that refreshList waits for: recommendations for this type, and
        // the last 7 history records. userId stays 0, as nothing in this class changes it.
        showLoading();
        presenter.loadRecommends(detectType);
        switch (detectType) {
            case 1:
                presenter.loadHeartRateList(userId, 7);
                break;
            case 2:
                presenter.loadBloodOxygenList(userId, 7);
                break;
            case 3:
                presenter.loadBloodPressureList(userId, 7);
                break;
        }
    }

    // 加载近期记录和推荐（均加载完成后刷新view）
    private void refreshList() {
        // Example: if the history list arrives first, loadedCount is 1 and nothing happens; the
        // recommends callback makes it 2 and the list is rebuilt. With detectType 0 no history
        // request runs, so the count stops at 1.
        if (loadedCount == 2) {
            items.clear();
            // Only the history list matching detectType is added, which is what lets convertItem
            // cast type-1 items by detectType.
            switch (detectType) {
                case 1:
                    items.addAll(heartRateList);
                    break;
                case 2:
                    items.addAll(bloodOxygenList);
                    break;
                case 3:
                    items.addAll(bloodPressureList);
                    break;
            }
            for (RecommendBean recommendBean : recommendList) {
                // A group whose scheme list is null or empty adds nothing, not even its title;
                // otherwise a SchemeTitleBean row comes right before its schemes.
                if (recommendBean.getSchemeList() != null && recommendBean.getSchemeList().size() > 0) {
                    items.add(new RecommendBean.SchemeTitleBean(recommendBean.getName(), recommendBean.getType()));
                    items.addAll(recommendBean.getSchemeList());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getToolbarTitle() {
        // Besides picking the title, this reads all four intent extras into fields, so detectType
        // and the values are set here. A missing extra becomes 0, and an unknown type falls back
        // to the base title.
        detectValue = getIntent().getIntExtra("DETECT_VALUE", 0);
        detectType = getIntent().getIntExtra("DETECT_TYPE", 0);
        shrinkValue = getIntent().getIntExtra("SHRINK_VALUE", 0);
        relaxationValue = getIntent().getIntExtra("RELAXATION_VALUE", 0);
        switch (detectType) {
            case 1:
                return "心率检测";
            case 2:
                return "血氧检测";
            case 3:
                return "血压检测";
        }
        return super.getToolbarTitle();
    }

    // 显示测量结果信息
    @Override
    public void showResultSummary(int colorId, String value, String status, Drawable valueDrawable,
                                  String lastValue, String lastStatus, Drawable lastDrawable,
                                  String avgValue, String avgStatus, Drawable avgDrawable) {
        dismissProgress();
        // colorId serves both as the header background and, through getColor, as the text color,
        // so it has to be a color resource.
        headerHolder.rl_top.setBackgroundResource(colorId);
        headerHolder.heartRateTv.setTextColor(getResources().getColor(colorId));
        headerHolder.heartRateTv.setText(value);
        int progressValue = 0;
        int heightPressure = 0;
        int lowPressure = 0;
        // value must match the type: heart rate a plain integer such as "72"; blood oxygen a
        // number before '%' such as "98%", giving 98; blood pressure "high/low" such as "120/80",
        // giving 120 and 80. Any other format makes parseInt throw NumberFormatException.
        switch (detectType) {
            case 1:
                progressValue = Integer.parseInt(value);
                headerHolder.tv_unit.setText("BPM");
                typeName = "心率";
                headerHolder.result_progress.setMaxValue(200);
                break;
            case 2:
                progressValue = Integer.parseInt(value.split("%")[0]);
                headerHolder.tv_unit.setText("");
                typeName = "血氧";
                headerHolder.result_progress.setMaxValue(100);
                break;
            case 3:
                String[] values = value.split("/");
                heightPressure = Integer.parseInt(values[0]);
                lowPressure = Integer.parseInt(values[1]);
                headerHolder.heartRateTv.setTextSize(50);
                headerHolder.tv_unit.setTextSize(11);
                headerHolder.tv_unit.setText("高压/mmHg    低压/mmHg");
                headerHolder.result_progress.setMaxValue(200);
                typeName = "血压";
                break;
        }
        headerHolder.tvDetectStatus.setText(typeName + status);
        // Blood pressure draws both values on the ring, low first. The other types animate to the
        // single value, against a maximum of 200 for heart rate and 100 for blood oxygen.
        if (detectType == 3) {
            headerHolder.result_progress.setValues(lowPressure, heightPressure);
        } else {
            headerHolder.result_progress.animateToValue(progressValue, true);
        }
        headerHolder.tvCurrentValue.setText(value);
        headerHolder.tvCurrentValue.setCompoundDrawables(null, null, valueDrawable, null);
        headerHolder.tvCurrentStatus.setText("最新/" + status);
        // With no earlier measurement, the last-value views keep whatever text the layout gave
        // them.
        if (!TextUtils.isEmpty(lastValue)) {
            headerHolder.tvLastValue.setText(lastValue);
            headerHolder.tvLastValue.setCompoundDrawables(null, null, lastDrawable, null);
            headerHolder.tvLastStatus.setText("上次/" + lastStatus);
        }
        headerHolder.tvAvgValue.setText(avgValue);
        headerHolder.tvAvgValue.setCompoundDrawables(null, null, avgDrawable, null);
        headerHolder.tvAvgStatus.setText("平均/" + avgStatus);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Stored so the scroll listener can change the share icon later.
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_share:
                int type;
                String title;
                String url = null;
                String content;
                // Any detectType other than 1 or 2 takes the blood-pressure branch. The codes 3, 7
                // and 4 and a null url are passed to ShareDialogFragment as they are.
                if (detectType == 1) {
                    title = HealthApplication.getInstance().getNickName() + "的心率测量报告";
                    content = "下载乐测宝轻松测心率";
                    type = 3;
                } else if (detectType == 2) {
                    title = HealthApplication.getInstance().getNickName() + "的血氧测量报告";
                    content = "下载乐测宝轻松测血氧";
                    type = 7;
                } else {
                    title = HealthApplication.getInstance().getNickName() + "的血压测量报告";
                    content = "下载乐测宝轻松测血压";
                    type = 4;
                }
                ShareDialogFragment.newInstance(title, url, content, type)
                        .show(getSupportFragmentManager(), null);
                break;
        }
        // Every item, share included, is also passed on to the base handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Header views looked up once, when the holder is built; setupHeader and showResultSummary
     * write to these fields directly.
     */
    class HeaderViewHolder {

        @BindView(R.id.rl_top)
        RelativeLayout rl_top;
        @BindView(R.id.heart_rate_tv)
        TextView heartRateTv;
        @BindView(R.id.tv_detect_status)
        TextView tvDetectStatus;
        @BindView(R.id.tv_detect_status_describe)
        TextView tvDetectStatusDescribe;
        @BindView(R.id.rl_heart_history)
        RelativeLayout rlHeartHistory;
        @BindView(R.id.tv_current_value)
        TextView tvCurrentValue;
        @BindView(R.id.tv_current_status)
        TextView tvCurrentStatus;
        @BindView(R.id.tv_last_value)
        TextView tvLastValue;
        @BindView(R.id.tv_last_status)
        TextView tvLastStatus;
        @BindView(R.id.tv_avg_value)
        TextView tvAvgValue;
        @BindView(R.id.tv_avg_status)
        TextView tvAvgStatus;
        @BindView(R.id.result_progress)
        HealthResultCircleProgress result_progress;
        @BindView(R.id.tv_unit)
        TextView tv_unit;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Maps item type 1 to a history row, 2 to a recommended scheme cell and 3 to a group title.
     * The base adapter is raw, which is why convert casts each item.
     */
    private class ResultAdapter extends BaseMultiItemQuickAdapter {

        ResultAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(1, R.layout.health_history_item);
            addItemType(2, R.layout.item_home_recommand_child);
            addItemType(3, R.layout.health_recommend_title_item);
        }

        protected void convertItem(BaseViewHolder helper, MultiItemEntity item) {
            if (item != null) {
                switch (item.getItemType()) {
                    case 1:
                        String valueStr = "";
                        String statusStr = "";
                        String dateStr = "";
                        Drawable heartRateStatusDrawableGray = null;
                        // A type-1 item is cast by detectType, not by its own class; this holds
                        // because refreshList only adds the history list for the current type.
                        switch (detectType) {
                            case 1:
                                HeartRateBean heartRateBean = (HeartRateBean) item;
                                valueStr = heartRateBean.getHeartRateValue() + "";
                                statusStr = heartRateBean.getHeartRateDesc();
                                dateStr = heartRateBean.getCreateTime();
                                heartRateStatusDrawableGray = heartRateBean.getHeartRateStatusDrawableGray(mContext);
                                break;
                            case 2:
                                BloodOxygenBean oxygenBean = (BloodOxygenBean) item;
                                valueStr = oxygenBean.getOxygenValue() + "%";
                                statusStr = oxygenBean.getOxygenDesc();
                                dateStr = oxygenBean.getCreateTime();
                                heartRateStatusDrawableGray = oxygenBean.getOxygenStatusDrawableGray(mContext);
                                break;
                            case 3:
                                BloodPressureBean pressureBean = (BloodPressureBean) item;
                                valueStr = pressureBean.getPressureValue() + "";
                                statusStr = pressureBean.getPressureDesc();
                                dateStr = pressureBean.getCreateTime();
                                heartRateStatusDrawableGray = pressureBean.getBloodPressureStatusDrableGray(mContext);
                                break;
                        }
                        // Bounds must be set before setCompoundDrawables, which draws the drawable
                        // at its own bounds; here the minimum size is used.
                        heartRateStatusDrawableGray.setBounds(0, 0, heartRateStatusDrawableGray.getMinimumWidth(),
                                heartRateStatusDrawableGray.getMinimumHeight());
                        helper.setText(R.id.tv_value, valueStr);
                        TextView statusTv = helper.getView(R.id.tv_status);
                        statusTv.setText(statusStr);
                        statusTv.setCompoundDrawables(null, null, heartRateStatusDrawableGray, null);
                        helper.setText(R.id.tv_date, dateStr);
                        break;
                    case 2:
                        final RecommendBean.SchemeListBean schemeListBean = (RecommendBean.SchemeListBean) item;
                        // Visit counts of 10000 or more are shown in units of 万 with one decimal:
                        // 12345 → 1.2345 → "1.2万人", while 9999 stays "9999人". Scheme type 1 adds
                        // 参与, any other type 采用.
                        helper.setText(R.id.tv_name, schemeListBean.getName())
                                .setText(R.id.tv_people, (schemeListBean.getDisplayVisitNum() >= 10000 ?
                                        new DecimalFormat("0.0").format(schemeListBean.getDisplayVisitNum() / 10000f) + "万人" :
                                        schemeListBean.getDisplayVisitNum() + "人") + (schemeListBean.getType() == 1 ? "参与" : "采用"));
                        final ImageView iconIv = helper.getView(R.id.iv_image);
                        // Fits four square icons per row after 8 × 8dp of spacing. Example: at
                        // 1080 px width with 8dp = 24 px, (1080 − 192) / 4 = 222 px.
                        int iconWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 8.0F) * 8) / 4;
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconWidth, iconWidth);
                        iconIv.setLayoutParams(lp);
                        ImageLoader.getInstance().displayCircleImage(mContext, iconIv, schemeListBean.getIconUrl());
                        helper.getView(R.id.ll_scheme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Every click reports the scheme id first. Type 2 opens the food
                                // detail screen; any other type also calls completeMission(5) and
                                // opens the sports page for that id in a web screen that requires
                                // login.
                                presenter.syncData(schemeListBean.getId());
                                if (schemeListBean.getType() == 2) {
                                    FoodRecommendDetailActivity.start(mContext, schemeListBean.getId(), schemeListBean.getName(), schemeListBean.getIconUrl());
                                } else {
                                    presenter.completeMission(5);
                                    WebOptions options = new WebOptions("https://app.example/page/app/healthApp/sports-detail.htm?id=" + schemeListBean.getId());
                                    options.setNeedsLogin(true);
                                    options.setTitle(schemeListBean.getName());
                                    SportHtmlActivity.start(mContext, options);
                                }
                            }
                        });
                        break;
                    case 3:
                        // Title rows show the group name that refreshList stored in the
                        // SchemeTitleBean.
                        helper.setText(R.id.type_title, ((RecommendBean.SchemeTitleBean) item).name);
                        break;
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object item) {
            convertItem(baseViewHolder, (MultiItemEntity) item);
        }
    }

}
