/*
 * A pull-to-refresh layout with a four-color spinner that stops intercepting a gesture once it
 * moves mostly sideways past the system touch slop, so horizontally scrolling children keep those
 * events. A down event records the start point and clears the flag, each move checks the offset,
 * and up or cancel clears the flag again.
 */
package com.allevex.health.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.allevex.health.R;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Density-scaled distance; a horizontal offset at or below it never counts as a sideways drag.
     */
    private final int touchSlop;

    private float downX;
    private float downY;

    private boolean isDragging;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(
                R.color.material_red,
                R.color.material_green,
                R.color.material_yellow,
                R.color.material_blue
        );
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下时的位置
                downY = event.getY();
                downX = event.getX();
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged sideways, every later move returns false until up or
                // cancel.
                if (isDragging) {
                    return false;
                }
                // 横向滑动超过阈值时不拦截
                float moveY = event.getY();
                float absMoveX = Math.abs(event.getX() - downX);
                float absMoveY = Math.abs(moveY - downY);
                // With a slop of 24, dx 30 and dy 10 mark the gesture sideways, while dx 20 falls
                // through to the parent class.
                if (absMoveX > touchSlop && absMoveX > absMoveY) {
                    isDragging = true;
                    return false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
        }

        // 其余情况交给父类判断是否拦截
        return super.onInterceptTouchEvent(event);
    }
}
