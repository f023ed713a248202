/*
 * Shows one diet scheme. A header holds the cover image, name, nutrition, suitable and unsuitable
 * groups, tips, ingredients and steps, and a two-column grid of related goods follows it.
 * initViews builds the toolbar and the header-plus-grid list, attaches to the presenter and asks
 * it for the detail and goods of schemeId; the presenter answers through showDetail, showGoods,
 * setStatus and onError. A scroll listener turns the see-through toolbar white once the list has
 * moved far enough. The favorite button chooses collect or uncollect from favoriteState, which
 * both showDetail and setStatus update.
 */
package com.allevex.health.ui.home.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.home.detail.IngredientBean;
import com.allevex.health.model.home.detail.RecommendDetailBean;
import com.allevex.health.model.home.detail.SchemeGoodsBean;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.dialog.ShareDialogFragment;
import com.allevex.health.util.DensityUtils;
import com.allevex.health.util.ScreenUtils;
import com.allevex.health.util.ToastUtils;
import com.allevex.health.util.decoration.DividerItemDecoration2;
import com.allevex.health.util.glide.ImageLoader;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.widget.decoration.GridSpaceDecoration;
import com.statusbar.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 饮食方案详情
 */
public class FoodRecommendDetailActivity extends
        BasePresenterActivity<RecommendDetailPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, RecommendDetailContract.RecommendDetailView {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.view_statue)
    View statueView;

    @BindView(R.id.iv_favorite)
    ImageView favoriteImage;
    /**
     * Inflated once in initHeaderAndList and added as the goods adapter's header, so every scheme
     * field below lives inside the list and scrolls with it.
     */
    private View headerView;

    //方案食物图片
    private ImageView foodImage;

    //方案食物名称
    private TextView nameText;

    //方案营养价值
    private TextView nutritionText;
    private LinearLayout nutritionLayout;

    //方案适宜人群
    private TextView suitableText;
    private LinearLayout suitableLayout;

    //方案慎食人群
    private TextView unsuitableText;
    private LinearLayout unsuitableLayout;

    //方案营养贴士
    private TextView tipsText;
    private LinearLayout tipsLayout;

    //方案配料
    private RecyclerView ingredientList;
    private LinearLayout ingredientLayout;

    //方案论述
    private RecyclerView stepList;
    private LinearLayout stepLayout;

    //商品广告位
    private TextView goodsBarText;
    private GoodsAdapter goodsAdapter;

    //方案id
    private long schemeId;

    //方案名称
    private String schemeName;

    //方案图片
    private String schemeImage;
    /**
     * 1 means the scheme is already a favorite; any other value makes the next favorite click call
     * collect.
     */
    private int favoriteState;
    /**
     * Null until onCreateOptionsMenu runs, which is why the scroll listener checks it before
     * swapping the share icon.
     */
    private Menu optionsMenu;
    /**
     * Running sum of the negated vertical scroll deltas; scrolling the content up makes it
     * negative, so callers compare its absolute value.
     */
    private int scrollOffset = 0;

    /**
     * readIntentExtras reads these three extras back under the same keys; a missing id falls back
     * to the default given there.
     */
    public static void start(Context context, long id, String name, String image) {
        Intent intent = new Intent(context, FoodRecommendDetailActivity.class);
        intent.putExtra("INTENT_SCHEME_ID", id);
        intent.putExtra("INTENT_SCHEME_NAME", name);
        intent.putExtra("INTENT_SCHEME_IMAGE", image);
        context.startActivity(intent);
    }

    private void initToolbar() {
        toolbarLine.setVisibility(View.GONE);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        // On API 19 and above the spacer gets full width (-1 is MATCH_PARENT) and the status bar's
        // height.
        if (Build.VERSION.SDK_INT >= 19)
            statueView.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.getStatusBarHeight(this)));
    }

    private void initHeaderAndList() {
        // Inflated with a null parent because the adapter attaches it as a header; every header
        // view must be looked up here before showDetail can fill it.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_food_recommend_detail_header, null);
        foodImage = headerView.findViewById(R.id.iv_scheme_food_image);
        nameText = headerView.findViewById(R.id.tv_scheme_name);
        nutritionText = headerView.findViewById(R.id.tv_scheme_nutrition);
        nutritionLayout = headerView.findViewById(R.id.ll_scheme_nutrition);
        suitableText = headerView.findViewById(R.id.tv_scheme_suitable);
        suitableLayout = headerView.findViewById(R.id.ll_scheme_suitable);
        unsuitableText = headerView.findViewById(R.id.tv_scheme_unsuitable);
        unsuitableLayout = headerView.findViewById(R.id.ll_scheme_unsuitable);
        tipsText = headerView.findViewById(R.id.tv_scheme_tips);
        tipsLayout = headerView.findViewById(R.id.ll_scheme_tips);
        ingredientList = headerView.findViewById(R.id.rv_scheme_majorIngredient);
        ingredientLayout = headerView.findViewById(R.id.ll_majorIngredient);
        stepList = headerView.findViewById(R.id.rv_scheme_step);
        stepLayout = headerView.findViewById(R.id.ll_scheme_step);
        goodsBarText = headerView.findViewById(R.id.tv_good_bar);

        // The adapter starts with no goods and the header is shown regardless; showGoods supplies
        // the items later.
        goodsAdapter = new GoodsAdapter(R.layout.item_recommend_food_goods, null);
        goodsAdapter.addHeaderView(headerView);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.addItemDecoration(new GridSpaceDecoration(context, 1, 1, 0xFFE8EBF1));
        recyclerView.addItemDecoration(new GridSpaceDecoration(context, 0, 1, 0xFFE8EBF1));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when the content moves up. After 900 px of downward scrolling the
                // offset is -900, and if dpToPx returns 810 for 270 dp, the white branch is taken;
                // scrolling back adds the deltas back until the offset falls under the threshold.
                scrollOffset += (-dy);
                // Both branches set every property, so the look is recomputed on each scroll event
                // rather than toggled. Past the threshold the toolbar turns white with a dark
                // title, the scheme name and the divider; below it the title is cleared.
                if (Math.abs(scrollOffset) >= DensityUtils.dp2px(context, 270)) {
                    toolbar.setBackgroundResource(R.color.white);
                    toolbar.setTitleTextColor(0xFF39364A);
                    toolbar.setTitle(schemeName);
                    toolbar.setNavigationIcon(R.drawable.icon_back_gray);
                    toolbarLine.setVisibility(View.VISIBLE);
                    statueView.setBackgroundResource(R.color.white);
                    StatusBarUtil.setTranslucentForView(FoodRecommendDetailActivity.this, 20, null);
                } else {
                    toolbar.setBackgroundResource(R.color.transparent);
                    toolbar.setTitleTextColor(Color.WHITE);
                    toolbar.setNavigationIcon(R.drawable.icon_back_white);
                    toolbar.setTitle("");
                    toolbarLine.setVisibility(View.GONE);
                    statueView.setBackgroundResource(R.color.transparent);
                    StatusBarUtil.setTranslucentForView(FoodRecommendDetailActivity.this, 0, null);
                }

                // The share icon follows the same threshold: dark on the white toolbar, white on
                // the see-through one.
                if (optionsMenu != null) {
                    MenuItem shareItem = optionsMenu.findItem(R.id.item_share);
                    if (Math.abs(scrollOffset) >= DensityUtils.dp2px(context, 270))
                        shareItem.setIcon(R.drawable.icon_share);
                    else
                        shareItem.setIcon(R.drawable.icon_share_white);
                }
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked goods item is read back from the adapter data; its id opens a web
                // page in BaseHtmlActivity that is marked as needing login.
                SchemeGoodsBean bean = (SchemeGoodsBean) adapter.getData().get(position);
                if (bean != null) {
                    WebOptions options = new WebOptions("https://app.example/page/app/healthApp/health-detail.htm?id=" + bean.getId());
                    options.setNeedsLogin(true);
                    BaseHtmlActivity.launch(FoodRecommendDetailActivity.this.context, options);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void share() {
        // img is the scheme's web page address with the scheme id and a share parameter, passed as
        // the dialog's last argument; the title combines the user's nickname with schemeName.
        String img = "https://app.example/page/app/healthApp/recipe-detail.htm?id=" + schemeId + "&share=1";
        ShareDialogFragment.newInstanceWithTarget(
                String.format("【%s】分享给您【%s】", HealthApplication.getInstance().getNickName(), schemeName),
                null,
                "下载示例应用查看更多饮食方案",
                img)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_recommend_detail;
    }

    @Override
    public void setStatus(int status) {
        // Receives the outcome of collect or uncollect. The stored value decides the next click's
        // action, and only status 1 shows the toast.
        this.favoriteState = status;
        favoriteImage.setImageResource(status == 1 ? R.drawable.icon_favorite_selected : R.drawable.icon_favorite_unselected);
        if (status == 1)
            ToastUtils.showIconToast(this, R.drawable.icon_smile_face, "已收藏");
    }

    @Override
    protected void injectDependencies(ComponentProvider appComponent) {
        UiComponent.builder()
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showDetail(RecommendDetailBean bean) {
        // The spinner stops even when bean is null; in that case the header keeps what it showed
        // before.
        swipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            schemeName = bean.getName();
            // Replaces the intent's name and the current favorite state with the loaded values,
            // which the scrolled toolbar title and the next favorite click then use.
            favoriteState = bean.getFavouriteFlag();

            // Without a cover URL, foodImage keeps its layout-defined background and scale type.
            if (!TextUtils.isEmpty(bean.getCoverImgUrl())) {
                foodImage.setBackgroundColor(Color.TRANSPARENT);
                foodImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(this, foodImage, bean.getCoverImgUrl());
            }

            nameText.setText(bean.getName());
            // Each text section is filled when its value is non-empty and hidden otherwise;
            // nothing here makes a hidden section visible again.
            if (!TextUtils.isEmpty(bean.getNutritionalValue()))
                nutritionText.setText(bean.getNutritionalValue());
            else
                nutritionLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getSuitableCrowds()))
                suitableText.setText(bean.getSuitableCrowds());
            else
                suitableLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getUnsuitableCrowds()))
                unsuitableText.setText(bean.getUnsuitableCrowds());
            else
                unsuitableLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getTips()))
                tipsText.setText(bean.getTips());
            else
                tipsLayout.setVisibility(View.GONE);

            favoriteImage.setImageResource(bean.getFavouriteFlag() == 1 ? R.drawable.icon_favorite_selected : R.drawable.icon_favorite_unselected);

            // Major ingredients come first, then minor ones, in one list: 2 major and 3 minor give
            // five rows with the major ones on top. If both lists are null or empty, the whole
            // ingredient section is hidden.
            List<IngredientBean> beans = new ArrayList<>();
            if (bean.getMajorIngredients() != null && bean.getMajorIngredients().size() > 0)
                beans.addAll(bean.getMajorIngredients());
            if (bean.getMinorIngredients() != null && bean.getMinorIngredients().size() > 0)
                beans.addAll(bean.getMinorIngredients());

            if (beans.size() > 0) {
                ingredientList.setLayoutManager(new LinearLayoutManager(this));
                ingredientList.setAdapter(new IngredientAdapter(R.layout.item_recommend_food_ingredient, beans));

                DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.recycle_list_divider_1px));
                // No divider follows the last row, so the section ends without a trailing line.
                itemDecoration.setDrawLastDivider(false);
                if (ingredientList.getItemDecorationCount() == 0) ingredientList.addItemDecoration(itemDecoration);
            } else
                ingredientLayout.setVisibility(View.GONE);

            // Steps get the same vertical list and divider; a null or empty step list hides the
            // section.
            if (bean.getSteps() != null && bean.getSteps().size() > 0) {
                stepList.setLayoutManager(new LinearLayoutManager(this));
                stepList.setAdapter(new StepAdapter(R.layout.item_recommend_food_step, bean.getSteps()));

                DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.recycle_list_divider_1px));
                itemDecoration.setDrawLastDivider(false);
                if (stepList.getItemDecorationCount() == 0) stepList.addItemDecoration(itemDecoration);
            } else
                stepLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void showError(String message) {
        // Only stops the spinner; the message is not shown and earlier content stays.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showGoods(List<SchemeGoodsBean> list) {
        // A null or empty list hides the goods bar title and leaves the adapter's existing data.
        // The spinner is not stopped here; showDetail and onError do that.
        if (list != null && list.size() != 0) {
            goodsAdapter.setNewData(list);
        } else {
            goodsBarText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        // The header and adapter must exist before attachView and the loads, because the
        // presenter's callbacks write straight into those views.
        initToolbar();
        initHeaderAndList();

        presenter.attachView(this);
        // Turned on by hand because this first load does not come from a swipe.
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadDetail(schemeId);
        presenter.loadGoods(schemeId);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        schemeId = getIntent().getLongExtra("INTENT_SCHEME_ID", 20);
        schemeName = getIntent().getStringExtra("INTENT_SCHEME_NAME");
        schemeImage = getIntent().getStringExtra("INTENT_SCHEME_IMAGE");
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForView(this, 0, null);
    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Kept so the scroll listener can swap the share icon.
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_share:
                share();
                break;

            default:
                break;
        }
        // Every item, share included, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Reloads detail and goods; the swipe has already switched the spinner on.
        presenter.loadDetail(schemeId);
        presenter.loadGoods(schemeId);
    }

    @OnClick({R.id.iv_favorite, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_favorite:
                // The action depends on the last known state; the icon and favoriteState change
                // only when setStatus is called back.
                if (favoriteState == 1)
                    presenter.uncollect(schemeId);
                else
                    presenter.collect(schemeId);
                break;
        }
    }
}
