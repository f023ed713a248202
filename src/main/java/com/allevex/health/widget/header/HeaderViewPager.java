/*
 * Slides the first child, the header, out of view by scrolling the whole layout, keeping the
 * offset between zero and the header's measured height. onInterceptTouchEvent decides per gesture
 * whether to take the drag, onTouchEvent turns finger movement into scrollTo, and each change is
 * reported through onScrollChanged. A downward drag expands the header only once the view
 * registered with setCurrentScrollableContainer is at its top.
 */
package com.allevex.health.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 头部可滑出的布局：第一个子视图为头部，其余子视图占满整屏高度。上滑先收起头部，
 * 再交给当前页的列表滚动；列表回到顶部后下滑再展开头部。
 */
public class HeaderViewPager extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final int touchSlop;
    private ScrollableContainers.ScrollableContainer currentContainer;
    private OnScrollListener onScrollListener;
    private float lastY;
    private float downY;
    private boolean dragging;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentScrollableContainer(ScrollableContainers.ScrollableContainer container) {
        this.currentContainer = container;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private int getMaxY() {
        return getChildCount() == 0 ? 0 : getChildAt(0).getMeasuredHeight();
    }

    private boolean isContainerAtTop() {
        View view = currentContainer == null ? null : currentContainer.getRecyclerView();
        // No container or no view counts as at the top; otherwise the view must be unable to
        // scroll further up.
        return view == null || !view.canScrollVertically(-1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (getChildCount() < 2 || height == 0) {
            return;
        }
        // The last child gets the full height minus every middle child, not minus the header, so
        // once the header is scrolled out the rest fills the screen; e.g. height 1920 with a 120
        // px tab row gives content 1800.
        int rest = height;
        for (int i = 1; i < getChildCount() - 1; i++) {
            rest -= getChildAt(i).getMeasuredHeight();
        }
        View content = getChildAt(getChildCount() - 1);
        content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(rest, 0), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - event.getY();
                if (Math.abs(dy) > touchSlop) {
                    // dy is positive when the finger moves up. An upward drag is taken until the
                    // header is gone; a downward one is taken only while the header is partly
                    // hidden and the page's view is at its top.
                    boolean collapse = dy > 0 && getScrollY() < getMaxY();
                    boolean expand = dy < 0 && getScrollY() > 0 && isContainerAtTop();
                    dragging = collapse || expand;
                    // Resetting lastY here keeps the first scroll step from jumping by the slop
                    // distance.
                    lastY = event.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, (int) (getScrollY() + lastY - event.getY()));
                lastY = event.getY();
                return true;
            default:
                dragging = false;
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, getMaxY())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, getMaxY());
        }
    }
}
