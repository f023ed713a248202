/*
 * Stand-in for FlycoBanner's BaseBanner, which no registry serves: a ViewPager of item pages that
 * a subclass builds from its source list, with a row of dots for the current page, optional
 * automatic turning every five seconds, an optional page transformer, and a click listener that
 * is told the position of the item tapped.
 */
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    public interface OnItemClickL {
        void onItemClick(int position);
    }

    private static final long PERIOD_MILLIS = 5000;

    protected List<E> mDatas = new ArrayList<>();
    protected final ViewPager viewPager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScrollEnable = true;
    private boolean indicatorShow = true;
    private boolean scrolling;
    private OnItemClickL onItemClickL;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % mDatas.size());
            }
            handler.postDelayed(this, PERIOD_MILLIS);
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        int padding = dp(6);
        indicators.setPadding(padding, padding, padding, padding);
        addView(indicators, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    /** Builds the page of the item at this position. */
    public abstract View onCreateItemView(int position);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setSource(List<E> list) {
        // A null source becomes an empty list, so startScroll then shows no pages and no dots;
        // FlycoBanner's BaseBanner instead throws IllegalStateException from startScroll when its
        // source is null.
        mDatas = list == null ? new ArrayList<E>() : list;
        return self();
    }

    public T setAutoScrollEnable(boolean enable) {
        this.autoScrollEnable = enable;
        return self();
    }

    public T setIndicatorShow(boolean show) {
        this.indicatorShow = show;
        return self();
    }

    public T setTransformerClass(Class<? extends ViewPager.PageTransformer> transformerClass) {
        try {
            viewPager.setPageTransformer(true, transformerClass.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return self();
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    /** Shows the source's pages and, when enabled, starts turning them. */
    public void startScroll() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = onCreateItemView(position);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickL != null) onItemClickL.onItemClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicators.removeAllViews();
        indicators.setVisibility(indicatorShow ? VISIBLE : GONE);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            indicators.addView(dot, params);
        }
        updateIndicators(viewPager.getCurrentItem());
        pauseScroll();
        if (autoScrollEnable && mDatas.size() > 1) {
            scrolling = true;
            // Automatic turning goes on whatever the user does; FlycoBanner's banner pauses it
            // while the banner is touched and resumes it on release.
            handler.postDelayed(turnPage, PERIOD_MILLIS);
        }
    }

    public void pauseScroll() {
        scrolling = false;
        handler.removeCallbacks(turnPage);
    }

    public boolean isScrolling() {
        return scrolling;
    }

    private void updateIndicators(int current) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? 0xffffffff : 0x88ffffff);
            indicators.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseScroll();
    }
}
