/*
 * Hosts the points page. The balance passed to start() shows at once, and a fresh value replaces
 * it when the presenter's user info request returns; that user info is also stored back in the
 * application. Below the balance, two HealthScoreFragment tabs list earned points (status 1) and
 * spent points (status -1). The activity uses the score view contract only for user info; its list
 * and error callbacks do nothing, because the fragments load the lists.
 */
package com.allevex.health.ui.me.health.score;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.HealthScoreBean;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.base.TabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.statusbar.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康积分页
 */
public class HealthScoreActivity extends BasePresenterActivity<HealthScorePresenter> implements HealthScoreContract.HealthScoreView {

    private TabPagerAdapter pagerAdapter;
    /**
     * Tab labels in page order, earned points then used points; they must line up with the
     * fragments that initViews adds.
     */
    private final String[] tabTitles = {"获得的积分", "使用积分"};
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPager;
    @BindView(R.id.tv_score)
    TextView scoreText;

    /**
     * Balance shown before the network answer arrives; it stays 0 when the extra is absent.
     */
    private int points = 0;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * userScore travels as the INTENT_POINTS extra, which readIntentExtras reads back.
     */
    public static void start(Context context, int userScore) {
        Intent intent = new Intent(context, HealthScoreActivity.class);
        intent.putExtra("INTENT_POINTS", userScore);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_score;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        points = getIntent().getExtras().getInt("INTENT_POINTS", points);
    }

    @Override
    protected void initViews() {
        // Attaching comes before loading, so the presenter has a view to report to when the
        // request returns.
        presenter.attachView(this);
        presenter.loadUserInfo();

        toolbar.setBackgroundResource(R.color.color_mine_top_background);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbarTitle.setVisibility(View.GONE);

        // Status 1 lists earned points and -1 spent points; the presenter sends this value to the
        // API.
        fragments.add(HealthScoreFragment.newInstance(1));
        fragments.add(HealthScoreFragment.newInstance(-1));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Keeps both pages alive off screen, so switching tabs does not recreate a fragment and
        // reload its list.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        tabLayout.setViewPager(viewPager, tabTitles);

        // Shows the passed-in balance until showUserInfo replaces it.
        scoreText.setText(String.valueOf(points));
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_mine_top_background), 0);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.mine_health_score);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showScoreList(List<HealthScoreBean> scoreList, String lastId) {

    }

    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {
        if (userInfoModel != null) {
            // Caches the fresh user info in the application, so other screens read the updated
            // values.
            HealthApplication.getInstance().setUserInfo(userInfoModel);
            // Null points show as 0; any other value becomes text, is parsed as an int and becomes
            // text again, so 120 points shows "120".
            scoreText.setText(String.valueOf(userInfoModel.getPoints() == null ? 0 : Integer.parseInt(userInfoModel.getPoints() + "")));
        }
    }

}
