/*
 * Stand-in for ZzHorizontalProgressBar, which no registry serves: a rounded horizontal bar that
 * fills from the left with progress out of max (android:max in the layout, 100 by default).
 */
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max;
    private int progress;

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        max = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        bounds.set(0, 0, getWidth(), getHeight());
        // Both colours are fixed here, while the library sets the track and bar colours from its
        // own layout attributes.
        paint.setColor(0xffe4e4e4);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        bounds.right = getWidth() * (float) progress / max;
        paint.setColor(0xff22d268);
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
