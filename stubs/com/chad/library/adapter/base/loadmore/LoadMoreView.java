/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry serves:
 * the footer a BaseQuickAdapter shows while it loads more, when loading ends, or after a failure.
 * A subclass names its layout and the ids of the three state views in it; this base builds a
 * plain text footer when no layout is given.
 */
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int status = STATUS_DEFAULT;
    private boolean endGone;

    public int getLayoutId() {
        return 0;
    }

    protected int getLoadingViewId() {
        return 0;
    }

    protected int getLoadFailViewId() {
        return 0;
    }

    protected int getLoadEndViewId() {
        return 0;
    }

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    public void setLoadMoreEndGone(boolean gone) {
        this.endGone = gone;
    }

    public boolean isLoadEndMoreGone() {
        return endGone;
    }

    public View createView(Context context, ViewGroup parent) {
        if (getLayoutId() != 0) {
            return LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        }
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void convert(View footer) {
        if (getLayoutId() == 0) {
            ((TextView) footer).setText(status == STATUS_LOADING ? "Loading..."
                    : status == STATUS_FAIL ? "Load failed, tap to retry"
                    : status == STATUS_END ? "No more" : "");
            return;
        }
        show(footer, getLoadingViewId(), status == STATUS_LOADING);
        show(footer, getLoadFailViewId(), status == STATUS_FAIL);
        show(footer, getLoadEndViewId(), status == STATUS_END);
    }

    private static void show(View footer, int id, boolean visible) {
        View view = id == 0 ? null : footer.findViewById(id);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
