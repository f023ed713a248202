/*
 * Draws a 270° arc gauge that starts at 135°, leaving a gap at the bottom. A faint white track is
 * drawn first, then a white arc whose sweep is the progress percentage of the track. setProgress
 * clamps its value to 0–100 and either jumps to it or animates there over one second from the
 * current value, invalidating on every frame. progress is a float so that the animation passes
 * through fractional values.
 */
package com.allevex.health.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 健康指数圆弧进度（0-100），可动画过渡到新值
 */
public class HealthCircleProgress extends View {

    private static final int START_ANGLE = 135;
    private static final int SWEEP_ANGLE = 270;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float progress;

    public HealthCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int value, boolean animate) {
        // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0.
        int target = Math.max(0, Math.min(100, value));
        if (!animate) {
            progress = target;
            invalidate();
            return;
        }
        // The animation starts from the current float value, so a call made mid-animation begins
        // where the arc currently is.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public int getProgress() {
        // The value may be mid-animation, so it is rounded: 42.6 gives 43.
        return Math.round(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The arc fits a square centered in the view, inset by the stroke width so the thick
        // stroke stays inside the view.
        arcBounds.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        paint.setColor(Color.argb(80, 255, 255, 255));
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(Color.WHITE);
        // The sweep scales with progress, so progress 50 sweeps 135° of the 270° track.
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, paint);
    }
}
