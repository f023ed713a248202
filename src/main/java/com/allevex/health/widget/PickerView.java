/*
 * Draws a vertical, touch-scrollable string picker: the selected entry sits at the vertical
 * centre, and its neighbours above and below shrink and fade with distance. Dragging builds up a
 * pixel offset; each time it passes half an item step, the list itself is rotated one place, so
 * selectedIndex stays fixed while the list order changes. Lifting the finger starts a timer task
 * that posts to a Handler every 10 ms. The Handler moves the offset 2 px toward zero and, once it
 * reaches rest, reports the centred string to the listener. Text sizes come from the measured
 * height, so nothing is drawn before onMeasure runs.
 */
package com.allevex.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {

    private Paint paint;
    private int viewWidth;
    private float maxTextSize = 80;
    private float minTextSize = 70;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    private int textColor = 0x28df8a;
    /**
     * Pixel offset of the whole list from its resting place. onTouchMove keeps it near the range
     * -itemSize/2 to +itemSize/2.
     */
    private float scrollOffset = 0;
    /**
     * Index of the string drawn at the centre. Dragging rotates the list under this index rather
     * than changing it.
     */
    private int selectedIndex;
    private float lastTouchY;
    private Timer timer;
    private SmoothScrollTask scrollTask;
    private OnSelectListener selectListener;
    private int viewHeight;
    private List<String> items;
    private boolean isMeasured = false;

    public interface OnSelectListener {
        void onItemSelected(String item);
    }

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        timer = new Timer();
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
        Typeface font = Typeface.create("sans-serif-thin", Typeface.NORMAL);
        paint.setTypeface(font);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until the text sizes exist and there is at least one item.
        if(isMeasured && !items.isEmpty()) {
            drawCenterItem(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // For example, a 400 px tall view gives maxTextSize 100, minTextSize 50 and an item step
        // of 50 * 2.3 = 115 px.
        maxTextSize = viewHeight / 4.0f;
        minTextSize = maxTextSize / 2;
        isMeasured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            default:
                break;
        }
        // Returns true for every action, so the view keeps receiving the MOVE and UP events of a
        // gesture whose DOWN it saw.
        return true;
    }

    public void setData(List<String> items) {
        // The caller's list is stored as-is and rotated in place by dragging, so its order
        // changes. A 5-item list starts at index 2; an empty list gives index 0, and onDraw then
        // draws nothing.
        this.items = items;
        this.selectedIndex = items.size() / 2;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public void setSelected(int position) {
        // Not range-checked; position must be a valid index into items before the next draw.
        this.selectedIndex = position;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // the timer's thread ends with the view; a view attached again gets a new timer
        timer.cancel();
        timer = null;
        super.onDetachedFromWindow();
    }

    private float computeScale(float maxRadius, float offset) {
        float scale;
        // Parabolic falloff, clamped at 0. With maxRadius 100: offset 0 gives 1, offset 50 gives
        // 0.75, and offset 100 or more gives 0.
        scale = (float) (1 - Math.pow(offset / maxRadius, 2));
        scale = scale < 0 ? 0 : scale;
        return scale;
    }

    private void notifySelected() {
        if (null != selectListener) {
            selectListener.onItemSelected(items.get(selectedIndex));
        }
    }

    private void drawCenterItem(Canvas canvas) {
        float scale = computeScale(viewHeight / 4f, scrollOffset);
        float size = minTextSize + (maxTextSize - minTextSize) * scale;
        paint.setTextSize(size);
        paint.setStrokeWidth(2f);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the average of the font's top and bottom metrics puts the middle of the text
        // on y rather than its baseline.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex), x, baseline, paint);
        // Draws every item on both sides, not only the visible ones. Items far from the centre get
        // scale 0, so they use the minimum size and alpha.
        for (int i = 1; (selectedIndex - i) >= 0; ++i) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < items.size(); ++i) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int delta, int orientation) {
        // Uses the same 2.3 factor as onTouchMove, so one drag step matches the drawn spacing
        // between items.
        float itemSize = minTextSize * 2.3f;
        float yOffset = itemSize * delta + orientation * scrollOffset;
        float scale = computeScale(viewHeight / 4f, yOffset);
        float size = minTextSize + (maxTextSize - minTextSize) * scale;
        paint.setTextSize(size + 20);
        paint.setStrokeWidth(2.5f);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + orientation * yOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex + orientation * delta), x, baseline, paint);
    }

    private void onTouchDown(MotionEvent event) {
        // A new touch stops any settle animation partway, and the drag continues from the current
        // offset.
        if (null != scrollTask) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void shiftItemsUp() {
        String temp = items.get(0);
        items.remove(0);
        items.add(temp);
    }

    private void shiftItemsDown() {
        String temp = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, temp);
    }

    private void onTouchMove(MotionEvent event) {
        scrollOffset += event.getY() - lastTouchY;
        float itemSize = minTextSize * 2.3f;
        float halfStep = itemSize / 2f;
        // Example with itemSize 115 and halfStep 57.5: dragging down to offset 60 moves the last
        // item to the front and leaves 60 - 115 = -55. The text barely moves while the centred
        // string changes. At most one shift happens per MOVE event.
        if (scrollOffset > halfStep) {
            shiftItemsDown();
            scrollOffset -= itemSize;
        } else if (scrollOffset < -halfStep) {
            shiftItemsUp();
            scrollOffset += itemSize;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    private void onTouchUp(MotionEvent event) {
        // The offset is already at rest, so there is no animation and no listener callback.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new SmoothScrollTask(scrollHandler);
        // The first run is immediate, then one runs every 10 ms on the timer thread. run only
        // posts a message, so the offset itself is changed on the Handler's thread.
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * Without an explicit Looper, the Handler binds to the looper of the thread that creates the
     * view.
     */
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick moves 2 px toward zero, for example 9, 7, 5, 3, 1, then snaps to 0. The
            // listener is told only when a task is still set, so a late tick after cancel does not
            // repeat the callback.
            if (Math.abs(scrollOffset) < 2) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 2;
            }
            invalidate();
        }
    };

    class SmoothScrollTask extends TimerTask {
        Handler handler;

        public SmoothScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
