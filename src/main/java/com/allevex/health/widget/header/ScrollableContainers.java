/*
 * Each page implements this so HeaderViewPager can check whether its scrolling view is at the top.
 */
package com.allevex.health.widget.header;

import android.view.View;

/**
 * HeaderViewPager 中可滚动内容的提供者
 */
public class ScrollableContainers {

    public interface ScrollableContainer {
        /**
         * 当前页中可滚动的视图
         */
        View getRecyclerView();
    }
}
