/*
 * Supplies a view pager with a fixed list of list fragments and their tab titles, matched by
 * position.
 */
package com.allevex.health.ui.discovery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.allevex.health.ui.base.BaseListFragment;

import java.util.List;

public class DiscoverPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final List<BaseListFragment> fragments;

    public DiscoverPagerAdapter(FragmentManager fm, List<BaseListFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment object, so each page is exactly the instance that was passed
        // in.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or a valid page position throws
        // here.
        return titles[position];
    }
}
