/*
 * Drives a multi-type recommendation list in which each MultipleItem carries a
 * RecommendSchemeBean. The holder's view type picks one of three layouts: a four-column grid with
 * a see-all link, a horizontal strip, or a swipeable banner of sport schemes. The banner path
 * shares adapter-level state: createIndicator rebuilds the indicator dots and their two drawables,
 * and updateIndicator recolors them as pages change. An optional SwipeRefreshLayout set from
 * outside is paused while the banner is touched. Tapping a banner cover fires two independent
 * requests, mission completion and visit recording, then opens a sport detail page.
 */
package com.allevex.health.ui.home.recommend;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.MultipleItem;
import com.allevex.health.model.event.MissionEvent;
import com.allevex.health.model.home.RecommendSchemeBean;
import com.allevex.health.model.home.SchemeListBean;
import com.allevex.health.ui.base.BannerPagerAdapter;
import com.allevex.health.ui.home.RecommendSchemeAdapter;
import com.allevex.health.util.glide.ImageLoader;
import com.allevex.health.util.web.WebOptions;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class RecommendAdapter extends BaseMultiItemQuickAdapter {
    
    /**
     * Colors for the banner dots. They are baked into fresh drawables each time createIndicator
     * runs.
     */
    private int selectedColor = Color.parseColor("#28DF8A");
    private int normalColor = Color.parseColor("#55ACAEC4");
    /**
     * Holds the dots made by the most recent createIndicator call. One list serves the whole
     * adapter, so updateIndicator always recolors the last-built set.
     */
    private ArrayList<ImageView> indicators = new ArrayList<ImageView>();
    private Drawable normalDot;
    private Drawable selectedDot;
    /**
     * Optional. When it is null, the banner touch handler leaves pull-to-refresh alone.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    
    /**
     * convertItem switches on these same three type constants, so a new layout registered here
     * also needs a matching case there.
     */
    public RecommendAdapter(List data) {
        super(data);
        addItemType(MultipleItem.RECOMMEND_ITEM, R.layout.item_recommand);
        addItemType(MultipleItem.RECOMMEND_ITEM_FOOD, R.layout.item_recommand_food);
        addItemType(MultipleItem.RECOMMEND_ITEM_SPORT, R.layout.item_recommand_sport);
    }
    
    /**
     * With the 3dp radius and the 6dp dot size used by createIndicator, the corners meet and the
     * dot draws as a filled circle.
     */
    private GradientDrawable createDot(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
    
    // Records a scheme visit; the subscription is released once the request finishes
    private void visitScheme(final long schemeId) {
        // The server's reply string is not used, and nothing on screen changes whether the call
        // succeeds or fails.
        final CompositeDisposable holder = new CompositeDisposable();
        holder.add(HealthApplication.getInstance().getComponent().getApiService()
                .recordSchemeVisit(schemeId)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<String>() {
                    @Override
                    public void handleResult(String data) {
                        if(holder != null) {
                            holder.clear();
                        }
                    }

                    @Override
                    public void showError(String msg) {
                        if(holder != null) {
                            holder.clear();
                        }
                    }
                }));
    }
    
    /**
     * Swaps the shared cover above the pager to the scheme at position, then highlights the
     * matching dot. position must be a valid index into schemes, or get throws.
     */
    private void loadRecommendImage(ImageView ivCover, int position, List<SchemeListBean> schemes) {
        ImageLoader.getInstance().displayImage(mContext, ivCover, schemes.get(position).getRecommendImgUrl(), -1);
        updateIndicator(position);
    }
    
    /**
     * On success, posts a MissionEvent carrying the mission number on the default EventBus so
     * other subscribers can react. A failed request posts nothing.
     */
    private void finishMission(final int mission) {
        CompositeDisposable holder = new CompositeDisposable();
        holder.add(HealthApplication.getInstance().getComponent().getApiService()
                .finishMission(mission)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<String>() {
                    @Override
                    public void handleResult(String data) {
                        MissionEvent missionEvent = new MissionEvent();
                        missionEvent.missionType = mission;
                        EventBus.getDefault().post(missionEvent);
                    }

                    @Override
                    public void showError(String msg) {
                        
                    }
                }));
    }
    
    /**
     * Shows the group name and a see-all link that opens RecommendActivity with the group's name,
     * type and id. The nested grid gets a new four-column layout manager and adapter on every
     * bind, but only when the scheme list is non-empty.
     */
    private void bindGridScheme(BaseViewHolder helper, MultipleItem item) {
        final RecommendSchemeBean recommendSchemeBean = (RecommendSchemeBean) item.getData(); 
        if(recommendSchemeBean != null) {
            helper.setText(R.id.tv_recommend_name, recommendSchemeBean.getName());
            // A group of type 1 gets no see-all link; any other type shows it.
            helper.setVisible(R.id.tv_all, recommendSchemeBean.getType() != 1);
            helper.getView(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendActivity.startWithCategory(mContext, recommendSchemeBean.getName(), recommendSchemeBean.getType(), recommendSchemeBean.getId());
                }
            });
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            List<SchemeListBean> schemes = recommendSchemeBean.getSchemeList();
            // With a null or empty list, the RecyclerView keeps whatever manager and adapter an
            // earlier bind of this recycled holder left there.
            if(schemes != null && schemes.size() > 0) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                RecommendSchemeAdapter schemeAdapter = new RecommendSchemeAdapter(R.layout.item_home_recommand_child, schemes);
                // Expanded is the one adapter setting that differs from the horizontal strip,
                // which passes false.
                schemeAdapter.setExpanded(true);
                recyclerView.setAdapter(schemeAdapter);
            }
        }
    }
    
    /**
     * Same flow as bindGridScheme but with a single horizontal row and no see-all link.
     */
    private void bindLinearScheme(BaseViewHolder helper, MultipleItem item) {
        RecommendSchemeBean recommendSchemeBean = (RecommendSchemeBean) item.getData(); 
        if(recommendSchemeBean != null) {
            helper.setText(R.id.tv_recommend_name, recommendSchemeBean.getName());
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            List<SchemeListBean> schemes = recommendSchemeBean.getSchemeList();
            if(schemes != null && schemes.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                RecommendSchemeAdapter schemeAdapter = new RecommendSchemeAdapter(R.layout.item_home_recommand_child, schemes);
                schemeAdapter.setExpanded(false);
                recyclerView.setAdapter(schemeAdapter);
            }
        }
    }
    
    /**
     * Inflates one page per scheme. Each page shows the name, a participant count and a rounded
     * cover that starts the detail flow when tapped. The shared ivCover above the pager and the
     * dot row follow whichever page is selected.
     */
    private void bindBannerScheme(BaseViewHolder helper, MultipleItem item) {
        RecommendSchemeBean recommendSchemeBean = (RecommendSchemeBean) item.getData(); 
        if(recommendSchemeBean != null) {
            ViewPager viewPager = helper.getView(R.id.view_pager);
            LinearLayout indicatorLayout = helper.getView(R.id.ll_indicator);
            final ImageView ivCover = helper.getView(R.id.iv_cover);
            final List<SchemeListBean> schemes = recommendSchemeBean.getSchemeList();
            int[] bgs = new int[]{R.drawable.bg_sport_banner1, R.drawable.bg_sport_banner2, R.drawable.bg_sport_banner3,R.drawable.bg_sport_banner4};
            if(schemes != null && schemes.size() > 0) {
                List<View> views = new ArrayList<View>();
                for (int i=0;i<schemes.size();i++) {
                    final SchemeListBean scheme = schemes.get(i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommand_sport_child, null);
                    View ivMask = view.findViewById(R.id.iv_mask);
                    ImageView ivCoverBanner = (ImageView) view.findViewById(R.id.iv_cover);
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    TextView tvCount = (TextView) view.findViewById(R.id.tv_amount);
                    // Only the first four pages get one of the four backgrounds, in order. A fifth
                    // or later page keeps its layout default.
                    if(i<bgs.length) {
                        ivMask.setBackgroundResource(bgs[i]);
                    }
                    tvName.setText(scheme.getName());
                    String countText = null;
                    // Counts from 10000 up are shown in ten-thousands with one decimal plus the 万人
                    // suffix, so 12345 becomes 1.2万人. A count of 9999 stays as 9999人.
                    if(scheme.getDisplayVisitNum() >= 10000) {
                        countText = new DecimalFormat("0.0").format(scheme.getDisplayVisitNum()/10000f) + "万人";
                    }else {
                        countText = scheme.getDisplayVisitNum() + "人";
                    }
                    // The 参与 suffix follows either form of the count.
                    tvCount.setText(countText + "参与");
                    ImageLoader.getInstance().displayRoundedImage(mContext,ivCoverBanner, scheme.getRecommendImgUrl(), -1);
                    ivCoverBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // finishMission and visitScheme run as separate requests, and neither
                            // waits for the other or for the page to open.
                            finishMission(5);
                            visitScheme(scheme.getId());
                            // The page address is a fixed base plus the scheme id. The page
                            // requires login and takes the scheme name as its title.
                            WebOptions webOptions = new WebOptions("https://health.app.example/page/app/healthApp/sports-detail.htm?id=" + scheme.getId());
                            webOptions.setNeedsLogin(true);
                            webOptions.setTitle(scheme.getName());
                            SportHtmlActivity.start(mContext, webOptions);
                        }
                    });
                    views.add(view);
                    viewPager.setAdapter(new BannerPagerAdapter(views));
                    // A limit of size - 1 keeps every page attached, so with 3 schemes all 3 pages
                    // stay alive. With one scheme the limit is 0, which ViewPager raises to its
                    // minimum of 1.
                    viewPager.setOffscreenPageLimit(schemes.size()-1);
                    viewPager.setCurrentItem(0);
                    // Clearing first stops a recycled pager from also running listeners from an
                    // earlier bind, each of which still points at its old scheme list.
                    viewPager.clearOnPageChangeListeners();
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            loadRecommendImage(ivCover, position, schemes);
                        }
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            
                        }
                        @Override
                        public void onPageScrollStateChanged(int state) {
                            
                        }
                    });
                    viewPager.setOnTouchListener(new View.OnTouchListener() {
                        
                        // Pull-to-refresh is disabled while the banner is being dragged
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Any touch disables refresh, and only ACTION_UP or ACTION_CANCEL
                            // turns it back on. Returning false leaves the event to the pager, so
                            // swiping still works.
                            if(swipeRefreshLayout != null) {
                                swipeRefreshLayout.setEnabled(false);
                            }
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    if(swipeRefreshLayout != null) {
                                        swipeRefreshLayout.setEnabled(true);
                                    }
                                    break;
                            }
                            return false;
                        }
                    });
                    // Resets the cover and dots to page 0, matching setCurrentItem(0) above.
                    loadRecommendImage(ivCover, 0, schemes);
                    // Replaces the adapter-wide dot list with one dot per scheme.
                    createIndicator(indicatorLayout, schemes.size(), 0);
                }
            }
        }
    }
    
    @Override
    protected void convert(BaseViewHolder helper, Object data) {
        convertItem(helper, (MultipleItem) data);
    }
    
    /**
     * Dispatches on the holder's view type, not on the item itself. A type with no case leaves the
     * row unbound.
     */
    protected void convertItem(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case MultipleItem.RECOMMEND_ITEM:
                bindGridScheme(helper, item);
                break;
            case MultipleItem.RECOMMEND_ITEM_FOOD:
                bindLinearScheme(helper, item);
                break;
            case MultipleItem.RECOMMEND_ITEM_SPORT:
                bindBannerScheme(helper, item);
                break;
            default:
                break;
        }
    }
    
    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. For example, 6dp at density
     * 2.75 gives 16.5 + 0.5 = 17px.
     */
    protected int dpToPx(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
    
    /**
     * An index outside the dot list leaves every dot in the normal color. An empty list does
     * nothing.
     */
    public void updateIndicator(int selectIndex) {
        for (int i=0;i<indicators.size();i++) {
            ImageView dot = indicators.get(i);
            dot.setImageDrawable(i == selectIndex ? selectedDot : normalDot);
        }
    }

    /**
     * The banner touch handler reads this field on every touch, so setting it after binding still
     * takes effect. Passing null turns the pause off.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Rebuilds both drawables and the whole dot row from scratch. Dots are 6dp squares with a 6dp
     * gap and no margin before the first, so 4 dots span 4*6 + 3*6 = 42dp. A selectIndex outside 0
     * to size-1 leaves every dot normal.
     */
    public void createIndicator(LinearLayout indicatorLayout, int size, int selectIndex) {
        this.normalDot = createDot(normalColor, dpToPx(3));
        this.selectedDot = createDot(selectedColor, dpToPx(3));
        indicators.clear();
        indicatorLayout.removeAllViews();
        for(int i=0;i<size;i++) {
            ImageView dot = new ImageView(mContext);
            dot.setImageDrawable(i == selectIndex ? selectedDot : normalDot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(6), dpToPx(6));
            params.leftMargin = i == 0 ? 0 : dpToPx(6);
            indicatorLayout.addView(dot, params);
            indicators.add(dot);
        }
    }
}
