/*
 * Tells the adapter library's load-more footer which layout to inflate and which three child ids
 * inside it to show for the loading, failed and ended states.
 */
package com.allevex.health.widget.loadmore;

import com.allevex.health.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表底部加载更多：加载中、加载失败、没有更多
 */
public class DefaultLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
