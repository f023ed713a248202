/*
 * Feeds a fixed list of prebuilt views to a ViewPager. It adds a page's view to the container when
 * the page is shown and removes it when the page is dropped. Each view serves as its own page key,
 * so isViewFromObject is an identity check.
 */
package com.allevex.health.ui.splash;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    /**
     * The caller's list itself is kept, not copied, so getCount follows its current size.
     */
    private List<View> pages;

    public GuidePagerAdapter(List<View> list) {
        pages = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position), 0);
        // Returning the view itself is what lets isViewFromObject match it by identity.
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
