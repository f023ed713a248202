/*
 * Hosts the user's orders as three swipeable tabs. initViews builds one OrderFragment per tab,
 * passing that tab's index 0, 1 or 2. It wraps the fragments together with the titles in a
 * TabPagerAdapter, sets that adapter on the ViewPager, and then links the ViewPager to the
 * SlidingTabLayout.
 */
package com.allevex.health.ui.me.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.base.TabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MineOrderActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.view_page)
    ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Tab labels for all orders, awaiting shipment and shipped. They must stay in the same order
     * as the fragments added in initViews.
     */
    private final String[] titles = {"全部", "待发货", "已发货"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineOrderActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {

    }

    @Override
    protected void initViews() {
        fragments.add(OrderFragment.newInstance(0));
        fragments.add(OrderFragment.newInstance(1));
        fragments.add(OrderFragment.newInstance(2));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The limit equals the page count (3), so every tab's fragment is kept alive rather than
        // rebuilt when the user swipes away from it.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // The same titles array is passed here, so the tab strip's labels line up with the
        // adapter's pages.
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.mine_order);
    }

}
