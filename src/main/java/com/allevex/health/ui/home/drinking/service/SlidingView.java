package com.allevex.health.ui.home.drinking.service;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动关闭：拖动圆形滑块到右端松手即完成，未到右端松手则滑块回到左端
 */
public class SlidingView extends View {

    public interface SlidingTipListener {
        void onSlidingComplete();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private SlidingTipListener slidingTipListener;
    private float thumbOffset;
    private float downX;
    private boolean dragging;

    public SlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingTipListener(SlidingTipListener listener) {
        this.slidingTipListener = listener;
    }

    private float maxOffset() {
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(0x55ffffff);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(0xffffffff);
        canvas.drawCircle(radius + thumbOffset, radius, radius * 0.85f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = event.getX() <= getHeight() + thumbOffset;
                downX = event.getX() - thumbOffset;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumbOffset = Math.max(0, Math.min(event.getX() - downX, maxOffset()));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (maxOffset() > 0 && thumbOffset >= maxOffset() * 0.9f) {
                    thumbOffset = maxOffset();
                    invalidate();
                    if (slidingTipListener != null) {
                        slidingTipListener.onSlidingComplete();
                    }
                } else {
                    ValueAnimator back = ValueAnimator.ofFloat(thumbOffset, 0);
                    back.setDuration(200);
                    back.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            thumbOffset = (float) animation.getAnimatedValue();
                            invalidate();
                        }
                    });
                    back.start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
