/*
 * Shows a four-page introduction in a ViewPager, and each page slides its images in when it is
 * selected. initViews has initPages inflate the pages and collect their images, hands the page list
 * to GuidePagerAdapter and listens for page changes. onPageSelected then picks the image list and
 * direction for the new page. The last page's button leaves the guide for MainActivity or
 * LoginActivity, depending on login state. It also records that the guide has been seen, which
 * StartUpActivity checks on later launches.
 */
package com.allevex.health.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.login.LoginActivity;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.util.SpUtil;
import com.statusbar.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导，用于应用第一次打开
 */

public class GuiderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Each list holds one page's images in the order they animate; later entries take longer to
     * arrive.
     */
    List<ImageView> page1Images = new ArrayList<>();
    List<ImageView> page2Images = new ArrayList<>();
    List<ImageView> page3Images = new ArrayList<>();
    List<ImageView> page4Images = new ArrayList<>();

    /**
     * Filled by initPages and shared with GuidePagerAdapter, which keeps this same list.
     */
    private List<View> pageViews = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, GuiderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Slides every image from 1500 pixels left of its place to its place, slowing down as it goes.
     * The i-th image takes 400 + i × 200 ms, so four images take 400, 600, 800 and 1000 ms and
     * land one after another.
     */
    private void animateInFromLeft(List<ImageView> images) {
        if (images == null || images.size() == 0) return;
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = images.get(i);
            TranslateAnimation animation = new TranslateAnimation(-1500, 0, 0, 0);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(400 + i * 200);
            imageView.startAnimation(animation);
        }
    }

    /**
     * Mirror of animateInFromLeft: it starts 1500 pixels to the right and uses the same staggered
     * durations.
     */
    private void animateInFromRight(List<ImageView> images) {
        if (images == null || images.size() == 0) return;
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = images.get(i);
            TranslateAnimation animation = new TranslateAnimation(1500, 0, 0, 0);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(400 + i * 200);
            imageView.startAnimation(animation);
        }
    }

    /**
     * Must run before the adapter is created, because the adapter reads pageViews; running it
     * again would append a second set of pages and images.
     */
    private void initPages() {
        // Pages are inflated without a parent because the ViewPager attaches them through
        // GuidePagerAdapter.
        final View page1 = LayoutInflater.from(this).inflate(R.layout.activity_guider_view1, null);
        page1Images.add((ImageView) page1.findViewById(R.id.iv_first_good));
        page1Images.add((ImageView) page1.findViewById(R.id.iv_first_great));
        page1Images.add((ImageView) page1.findViewById(R.id.iv_first_bad));
        page1Images.add((ImageView) page1.findViewById(R.id.iv_first_font));
        pageViews.add(page1);
        final View page2 = LayoutInflater.from(this).inflate(R.layout.activity_guider_view2, null);
        page2Images.add((ImageView) page2.findViewById(R.id.iv_second_1));
        page2Images.add((ImageView) page2.findViewById(R.id.iv_second_2));
        page2Images.add((ImageView) page2.findViewById(R.id.iv_second_3));
        page2Images.add((ImageView) page2.findViewById(R.id.iv_second_4));
        pageViews.add(page2);
        View page3 = LayoutInflater.from(this).inflate(R.layout.activity_guider_view3, null);
        page3Images.add((ImageView) page3.findViewById(R.id.iv_three_1));
        page3Images.add((ImageView) page3.findViewById(R.id.iv_three_2));
        page3Images.add((ImageView) page3.findViewById(R.id.iv_three_3));
        page3Images.add((ImageView) page3.findViewById(R.id.iv_three_4));
        page3Images.add((ImageView) page3.findViewById(R.id.iv_three_5));
        page3Images.add((ImageView) page3.findViewById(R.id.iv_three_6));
        page3Images.add((ImageView) page3.findViewById(R.id.iv_three_5));
        pageViews.add(page3);
        View page4 = LayoutInflater.from(this).inflate(R.layout.activity_guider_view4, null);
        page4Images.add((ImageView) page4.findViewById(R.id.iv_four_1));
        page4Images.add((ImageView) page4.findViewById(R.id.iv_four_2));
        page4Images.add((ImageView) page4.findViewById(R.id.iv_four_3));
        page4Images.add((ImageView) page4.findViewById(R.id.iv_four_4));
        Button skipButton = (Button) page4.findViewById(R.id.btn_skip);
        // Only page 4 has an exit, so the guide can be left forward only from the last page.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HealthApplication.getInstance().isLoggedIn()) {
                    MainActivity.start(context);
                } else {
                    LoginActivity.startFirst(context,true);;
                }
                // StartUpActivity only compares this key against its default of -1, so any stored
                // value ends the guide on later launches.
                SpUtil.getDefault().putIntSync("sp_key_is_first_login", 1);
                // finish removes the guide so that Back does not return to it.
                finish();
            }
        });
        pageViews.add(page4);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guider;
    }

    @Override
    protected void injectDependencies(ComponentProvider component) {

    }

    @Override
    protected void initViews() {
        initPages();
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        // The listener is registered only after the adapter is set, so page one's animation is
        // started directly here.
        animateInFromLeft(page1Images);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForView(this, 0, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Even positions slide in from the left and odd ones from the right, so consecutive pages
        // alternate direction; positions beyond 3 do nothing.
        if (position == 0) {
            animateInFromLeft(page1Images);
        } else if (position == 1) {
            animateInFromRight(page2Images);
        } else if (position == 2) {
            animateInFromLeft(page3Images);
        } else if (position == 3) {
            animateInFromRight(page4Images);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
