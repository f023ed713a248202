/*
 * Holds a progress from 0 to 100 and redraws on each change. onDraw lays a grey track along the
 * bottom, covers it with a green segment up to the progress, and writes the percentage centred
 * above the segment's end.
 */
package com.allevex.health.widget.ropeprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度条：一根随进度变长的绳子，末端标出百分比
 */
public class RopeProgressBar extends View {

    private static final int MAX = 100;

    private final Paint ropePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public RopeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ropePaint.setStrokeWidth(4 * density);
        ropePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff22d268);
    }

    public void setProgress(int progress) {
        // Out-of-range values clamp, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 下载完成，进度置满
     */
    public void finishProgress() {
        setProgress(MAX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Side padding of 1.5 text sizes leaves room for the centred label at 0% and 100%.
        float padding = textPaint.getTextSize() * 1.5f;
        float y = getHeight() - ropePaint.getStrokeWidth();
        float width = getWidth() - 2 * padding;
        // At density 3 the padding is 54 px; in a 1108 px view the track is 1000 px, so progress
        // 40 ends at 454.
        float end = padding + width * progress / MAX;
        ropePaint.setColor(0xffe4e4e4);
        canvas.drawLine(padding, y, padding + width, y, ropePaint);
        ropePaint.setColor(0xff22d268);
        canvas.drawLine(padding, y, end, y, ropePaint);
        canvas.drawText(progress + "%", end, y - ropePaint.getStrokeWidth() * 2, textPaint);
    }
}
