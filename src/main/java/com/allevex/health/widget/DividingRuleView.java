/*
 * Draws a horizontally scrollable ruler and reports the value under its center as the user drags
 * or flings. Tick i sits at the view center plus offset plus i times tickSpacing, so offset 0 puts
 * minValue at the center and minOffset puts the last tick there. Drags and flings change offset;
 * updateOffset keeps value at the nearest tick during motion, and snapToTick aligns offset to that
 * tick when motion ends. Nothing is drawn until setRange runs, since only setRange sets tickCount
 * and minOffset. Tick rows are mirrored at top and bottom, with integer labels under every tenth
 * tick.
 */
package com.allevex.health.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.allevex.health.R;

/**
 * 标尺分割线
 */
public class DividingRuleView extends View {

    /**
     * Value under the center. After setRange, step holds the increment in tenths (0.5 becomes 5),
     * so one tick is worth step / 10; before that, step still holds the raw attribute value.
     */
    private float value;

    // 最大值
    private float maxValue;

    // 最小值
    private float minValue;

    // 间隔值
    private float step;

    // 刻度线间隔
    private float tickSpacing;

    // 刻度线宽度
    private float lineWidth;

    // 刻度线长度
    private float longLineLength;
    private float midLineLength;
    private float shortLineLength;

    // 刻度数量
    private int tickCount;

    // 刻度与文字间距
    private float textOffset;

    // 数字大小
    private float textSize;

    private int viewWidth;
    private int viewHeight;

    /**
     * Full line height of the label font, used to place the labels and the bottom tick row.
     */
    private float textHeight;

    // 是否启用两端刻度线渐变效果
    private boolean fadeEnabled;

    private Paint textPaint;
    private Paint linePaint;

    private int lineColor;
    private int textColor;

    /**
     * 控件可滑动的最小偏移值
     */
    private int minOffset;

    /**
     * 控件当前位移里程
     */
    private float offset;

    private Scroller scroller;

    /**
     * 上次触摸的横坐标
     */
    private int lastX;

    /**
     * 单次滑动的横坐标偏移
     */
    private int deltaX;

    /**
     * Created on the first touch and fed every event, so fling can read the release velocity.
     */
    private VelocityTracker velocityTracker;

    /**
     * A release slower than this, in pixels per second, ends without a fling.
     */
    private int minFlingVelocity;

    private OnValueChangeListener listener;

    public DividingRuleView(Context context) {
        this(context, null);
    }

    public DividingRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividingRuleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 默认值设置
        value = 50f;

        maxValue = 200f;

        minValue = 100f;

        step = 1f;

        tickSpacing = 20f;

        lineWidth = 2f;

        longLineLength = 70f;

        midLineLength = 50f;

        shortLineLength = 20f;

        textOffset = 30f;

        textSize = 30f;

        fadeEnabled = false;

        lineColor = Color.RED;

        textColor = Color.BLACK;

        initAttributes(context, attrs);
    }

    private float getTextHeight(Paint paint) {

        Paint.FontMetrics metrics = paint.getFontMetrics();

        // ascent is negative, so descent minus ascent is the full height; ascent -28 and descent 7
        // give 35.
        return metrics.descent - metrics.ascent;
    }

    /**
     * 开启惯性滑动
     */
    private void fling() {
        // px/s 单位
        velocityTracker.computeCurrentVelocity(1000);

        float xVelocity = velocityTracker.getXVelocity();

        // The fling starts at x 0 with unbounded limits; computeScroll turns each scroller step
        // into a delta from lastX, which snapToTick has just reset to 0, and updateOffset clamps
        // the result to the ruler's ends.
        if (Math.abs(xVelocity) > minFlingVelocity) {
            scroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    /**
     * 滑动自动校准到与刻度线重合
     */
    private void snapToTick() {

        // Applies the last pending delta and clamps offset to the range minOffset to 0 before
        // rounding, so value stays within the tick range.
        offset -= deltaX;

        if (offset <= minOffset) {
            offset = minOffset;
        } else if (offset >= 0) {
            offset = 0;
        }

        // lastX is reset to 0 to match the scroller, which fling starts from x 0.
        lastX = 0;
        deltaX = 0;

        // Worked example with tickSpacing 20 and step 1 (0.1 per tick) from minValue 30: offset
        // -613 gives 613 / 20 = 30.65, which rounds to 31 ticks and so value 33.1; the next line
        // then sets offset to about -620, on that tick.
        float remainder = Math.round(Math.abs(offset) * 1f / tickSpacing) * step / 10f;

        value = minValue + remainder;

        offset = (minValue - value) * 10 / step * tickSpacing;

        notifyValueChanged();

        postInvalidate();
    }

    /**
     * 更新滑动的位移、回调及重绘
     */
    private void updateOffset() {

        // Unlike snapToTick, offset is not realigned here, so the ruler follows the finger
        // smoothly while value already reports the nearest tick.
        offset -= deltaX;

        // At either end the remaining delta is dropped and a running fling is stopped, so a fling
        // past an end halts there.
        if (offset <= minOffset) {
            offset = minOffset;
            deltaX = 0;
            scroller.forceFinished(true);
        } else if (offset >= 0) {
            offset = 0;
            deltaX = 0;
            scroller.forceFinished(true);
        }

        float remainder = Math.round(Math.abs(offset) * 1f / tickSpacing) * step / 10f;

        value = minValue + remainder;

        notifyValueChanged();

        postInvalidate();
    }

    /**
     * 滑动事件回调
     */
    private void notifyValueChanged() {
        if (null != listener) {
            listener.onValueChanged(value);
        }
    }

    /**
     * 设置当前参与的范围值
     *
     * @param value    当前选择值
     * @param minValue 最小值
     * @param maxValue 最大值
     * @param step     选择步进值
     */
    public void setRange(float value, float minValue, float maxValue, float step) {

        // Worked example: setRange(60, 30, 150, 0.1) stores step 1, gives tickCount (1500 - 300) /
        // 1 + 1 = 1201, minOffset -1200 × tickSpacing and offset (30 - 60) / 1 × tickSpacing × 10
        // = -300 × tickSpacing, which puts 60 at the center.
        this.value = value;

        this.maxValue = maxValue;

        this.minValue = minValue;

        // Step is truncated to whole tenths: 0.5 becomes 5, 0.25 becomes 2, and anything under 0.1
        // becomes 0.
        this.step = (int) (step * 10);

        tickCount = (int) ((this.maxValue * 10 - this.minValue * 10) / this.step) + 1;

        minOffset = (int) (-(tickCount - 1) * tickSpacing);

        offset = (this.minValue - this.value) / this.step * tickSpacing * 10;

        invalidate();

        setVisibility(VISIBLE);
    }

    protected void initAttributes(Context context, AttributeSet attrs) {

        // Called from the constructor; it creates the scroller and both paints that onDraw and
        // onTouchEvent depend on.
        scroller = new Scroller(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DividingRuleView);

        fadeEnabled = a.getBoolean(R.styleable.DividingRuleView_fadeEnabled, fadeEnabled);

        tickSpacing = a.getDimension(R.styleable.DividingRuleView_tickSpacing, tickSpacing);

        lineWidth = a.getDimension(R.styleable.DividingRuleView_lineWidth, lineWidth);

        longLineLength = a.getDimension(R.styleable.DividingRuleView_longLineLength, longLineLength);

        midLineLength = a.getDimension(R.styleable.DividingRuleView_midLineLength, midLineLength);

        shortLineLength = a.getDimension(R.styleable.DividingRuleView_shortLineLength, shortLineLength);

        lineColor = a.getColor(R.styleable.DividingRuleView_lineColor, lineColor);

        textSize = a.getDimension(R.styleable.DividingRuleView_textSize, textSize);

        textColor = a.getColor(R.styleable.DividingRuleView_textColor, textColor);

        textOffset = a.getDimension(R.styleable.DividingRuleView_textOffset, textOffset);

        // These lookups do not fall back on the constructor's values, so without attributes value
        // and minValue become 0, maxValue becomes 100 and step becomes 0.1, in plain units until
        // setRange converts it.
        value = a.getFloat(R.styleable.DividingRuleView_value, 0f);

        minValue = a.getFloat(R.styleable.DividingRuleView_minValue, 0f);

        maxValue = a.getFloat(R.styleable.DividingRuleView_maxValue, 100f);

        step = a.getFloat(R.styleable.DividingRuleView_step, 0.1f);
        a.recycle();

        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setTextSize(textSize);

        textPaint.setColor(textColor);

        textHeight = getTextHeight(textPaint);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint.setStrokeWidth(lineWidth);

        linePaint.setColor(lineColor);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // computeScroll runs on each draw. While the fling is running, each step moves offset by
        // the scroller's travel since lastX, and reaching the final x snaps to the nearest tick.
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrX() == scroller.getFinalX()) {
                // 惯性滑动结束
                snapToTick();
            } else {
                int currX = scroller.getCurrX();

                deltaX = lastX - currX;

                updateOffset();

                lastX = currX;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = viewWidth / 2;

        for (int i = 0; i < tickCount; i++) {
            float x = centerX + offset + i * tickSpacing;

            // Ticks outside the view are skipped, so the drawing work follows the visible width
            // rather than tickCount.
            if (x < 0 || x > viewWidth) {
                continue;
            }

            float len;

            // Every tenth tick from minValue is long and labeled, every other fifth tick is
            // mid-length, and the rest are short; with step 0.1, labels come every 1.0 of value.
            if (i % 10 == 0) {
                len = longLineLength;
            } else if (i % 5 == 0) {
                len = midLineLength;
            } else {
                len = shortLineLength;
            }

            int alpha = 0;

            if (fadeEnabled) {
                // Alpha falls with the square of the distance from the center: in a 400 px view, a
                // tick at x 100 gets fraction 0.5 and alpha 63, and ticks at the edges get 0.
                float fraction = 1 - Math.abs(x - centerX) / centerX;
                alpha = (int) (255 * fraction * fraction);
                linePaint.setAlpha(alpha);
            }

            canvas.drawLine(x, 0, x, len, linePaint);

            if (i % 10 == 0) {

                // The label is truncated to an int, so with minValue 30.5 and step 1, the tick at
                // i 10 reads 31 for 31.5.
                int markValue = (int) (minValue + i * step / 10f);

                String markText = String.valueOf(markValue);

                if (fadeEnabled) {
                    textPaint.setAlpha(alpha);
                }

                float dx = textPaint.measureText(markText) / 2;

                // drawText positions by baseline, so adding textHeight puts the whole label below
                // the tick, with textOffset of space between them.
                canvas.drawText(markText, x - dx, len + textOffset + textHeight, textPaint);
            }

            // The mirrored tick rises by len from y = 2 × (longLineLength + textOffset) +
            // textHeight, forming a bottom row beneath the labels.
            canvas.drawLine(x, 2 * (longLineLength + textOffset) + textHeight - len, x,
                    2 * (longLineLength + textOffset) + textHeight, linePaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Zero sizes are ignored so that the last real size stays in use.
        if (w > 0 && h > 0) {
            viewWidth = w;
            viewHeight = h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        int x = (int) event.getX();

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling in progress, and deltaX is zeroed so that the first move
                // measures from this x.
                scroller.forceFinished(true);

                lastX = x;
                deltaX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving right gives a negative delta, which raises offset toward 0 and
                // lowers value; 30 px to the right with tickSpacing 20 is 1.5 ticks.
                deltaX = lastX - x;

                updateOffset();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // snapToTick runs before fling so that lastX is 0 when the scroller starts from x
                // 0; returning false leaves the up event unconsumed.
                snapToTick();

                fling();
                return false;
        }

        // Storing x after every handled event makes each move's delta incremental rather than
        // cumulative.
        lastX = x;

        return true;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Called on every offset update during drags and flings and again on snapping, so one gesture
     * can produce many calls.
     */
    public interface OnValueChangeListener {

        void onValueChanged(float value);
    }
}
