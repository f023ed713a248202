/*
 * Draws a circular weight dial: a dark disc, two concentric 270-degree arcs, major and minor
 * ticks, numeric labels curved along an inner arc, a fixed pointer line, a unit caption and the
 * current value in large text. The ticks and labels are laid out from startAngle, so changing
 * startAngle turns the scale under the fixed pointer. setRealValue and setStartAngle update
 * startAngle, scrollAngle and value together. onMeasure derives the radius, centre and every
 * drawing rectangle from the measured width, and onDraw relies on them all. Sizes given in dp and
 * sp are converted with the system display metrics.
 */
package com.allevex.health.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.allevex.health.R;

/**
 * 圆形刻度盘
 */

public class WeightScalesView extends View {
    private int startAngle = 270; // 扇形开始的角度
    private int sweepAngle = 270; // 扇形绘制的角度
    private int minValue = 0; // 最小值
    private int maxValue = 150; // 最大值
    private float centerX; // 圆心x
    private float centerY; // 园心y
    private int strokeWidth;// 线宽
    /**
     * Over the default 0 to 150 range, 15 major steps give 10 units per major tick, and 10 minor
     * ticks each give 1 unit per minor tick.
     */
    private int tickCount = 15; // 大刻度数量
    private int subTicksPerTick = 10; // 每个大刻度下包含的小刻度数量
    private String[] labels; //  大刻度的显示值

    private int innerRadius; // 刻度线长度
    private int dialRadius; // 刻度盘半径
    private int tickLabelInset; // 刻度数字距外圆的距离
    private int textRadius; // 刻度数字离半径起点距离
    private int textMargin;   // 文字的margin-top

    /**
     * Largest of the four paddings. onMeasure applies it to all sides so the dial stays square
     * inside the view.
     */
    private int padding;

    private String unitText = "KG/公斤";
    private int value = minValue;
    private RectF outerRect; // 提供外层圆弧实例化对象
    private RectF innerRect; // 提供内层圆弧实例化对象
    private RectF middleRect; // 中间圆弧区域
    private Paint paint; // 画笔
    private Path labelPath;
    private RectF labelArcRect; // 包含label的弧形
    private Rect textBounds;
    /**
     * Degrees the scale has turned so far. value is derived from it as (maxValue - minValue) /
     * sweepAngle * scrollAngle.
     */
    int scrollAngle;
    private boolean showValue = true;

    public WeightScalesView(Context context) {
        this(context, null);
    }

    public WeightScalesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightScalesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private int dpToPx(int dp) {
        // Uses the system metrics rather than this view's context, and truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 初始化布局常量
     */
    private void initLayout() {
        strokeWidth = dpToPx(1);
        // Tick length is 16 dp plus one stroke width. tickLabelInset places the labels 12 dp
        // beyond the tick ends.
        innerRadius = dpToPx(16) + strokeWidth;
        tickLabelInset = innerRadius + dpToPx(12);
        textMargin = dpToPx(10);// 文字的margin-top
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        outerRect = new RectF();
        innerRect = new RectF();
        middleRect = new RectF();
        labelPath = new Path();
        labelArcRect = new RectF();
        textBounds = new Rect();

        // 刻度文字
        labels = new String[tickCount + 1];
        // Gives 16 labels for 15 intervals. The integer step (150 - 0) / 15 = 10 yields "0", "10",
        // up to "150".
        for (int i = 0; i < labels.length; i++) {
            int subValue = (maxValue - minValue) / tickCount * i + minValue;
            labels[i] = String.valueOf(subValue);
        }
    }

    /**
     * Returns the point at radius and angle around centerX and centerY, with angles in degrees
     * clockwise from the positive x axis and y growing downward. Each quadrant mirrors the angle
     * into 0 to 90, which gives the same point as centerX + cos·r, centerY + sin·r. For example,
     * 270 returns (centerX, centerY - radius), the top of the circle. 540 reaches the last branch
     * as -180 and returns (centerX - radius, centerY).
     */
    public float[] pointOnArc(int radius, float angle) {
        float[] pos = new float[2];
        double radians = Math.toRadians(angle);
        if (angle < 90) {
            pos[0] = (float) (centerX + Math.cos(radians) * radius);
            pos[1] = (float) (centerY + Math.sin(radians) * radius);
        } else if (angle == 90) {
            pos[0] = centerX;
            pos[1] = centerY + radius;
        } else if (angle > 90 && angle < 180) {
            radians = (180 - angle) * Math.PI / 180;
            pos[0] = (float) (centerX - Math.cos(radians) * radius);
            pos[1] = (float) (centerY + Math.sin(radians) * radius);
        } else if (angle == 180) {
            pos[0] = centerX - radius;
            pos[1] = centerY;
        } else if (angle > 180 && angle < 270) {
            radians = (angle - 180) * Math.PI / 180;
            pos[0] = (float) (centerX - Math.cos(radians) * radius);
            pos[1] = (float) (centerY - Math.sin(radians) * radius);
        } else if (angle == 270) {
            pos[0] = centerX;
            pos[1] = centerY - radius;
        } else {
            radians = (360 - angle) * Math.PI / 180;
            pos[0] = (float) (centerX + Math.cos(radians) * radius);
            pos[1] = (float) (centerY - Math.sin(radians) * radius);
        }
        return pos;
    }

    public int getRealValue() {
        return value;
    }

    public void setRealValue(int value) {
        // Worked example from rest: value 50 with scrollAngle 0 gives subAngle (270 / 150) * 50 =
        // 90. setStartAngle then moves startAngle from 270 to 180, so label 50 at 180 + 5 * 18 =
        // 270 sits under the top pointer.
        if (this.value != value && value >= minValue && value <= maxValue) {
            this.value = value;
            int subAngle = (int) ((sweepAngle / (float) (maxValue - minValue)) * this.value) - scrollAngle;
            setStartAngle(subAngle);
        }
    }

    public void setStartAngle(int startAngle) {
        // The argument is a delta in degrees, not an absolute angle. If scrollAngle is already
        // outside 0 to sweepAngle, it is set to the nearest bound and the call ends there: value
        // is not updated and no redraw is posted, although startAngle has already moved.
        this.startAngle = this.startAngle - startAngle;
        if (scrollAngle < 0) {
            scrollAngle = 0;
        } else if (scrollAngle > sweepAngle) {
            scrollAngle = sweepAngle;
        } else {
            scrollAngle = scrollAngle + startAngle;
            if (this.startAngle < 0) {
                this.startAngle = 0;
            }
            if (this.startAngle > 270) {
                this.startAngle = 270;
            }
            // The result is truncated. For example, scrollAngle 100 gives (150 / 270) * 100 =
            // 55.5, stored as 55.
            value = (int) ((maxValue - minValue) / (float) (sweepAngle) * scrollAngle);
            // postInvalidate can be called from any thread, not only the UI thread.
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画布背景绘制
        canvas.drawColor(0xFF1E1F28);
        // 1.绘制圆形背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF1D1D26);
        canvas.drawCircle(centerX, centerY, dialRadius, paint);
        // 2. 绘制外圆弧背景
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0xFF000000);
        // Both arcs start at 90 degrees (the bottom) and sweep 270 clockwise, leaving the
        // lower-right quarter open.
        canvas.drawArc(outerRect, 90, 270, false, paint);
        canvas.drawArc(innerRect, 90, 270, false, paint);
        //中间背景
        paint.setColor(0xFF1E1F28);
        paint.setStyle(Paint.Style.FILL);
        // This filled disc's radius is 100 dp plus two strokes smaller than the dial, covering the
        // area inside the innerRect arc.
        canvas.drawCircle(centerX, centerY, dialRadius - dpToPx(100) - strokeWidth * 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 绘制带标度的小圆弧
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_205743));
        /*绘制刻度线*/
        // 计算起始位置坐标
        double cos = Math.cos(Math.toRadians(startAngle - 180));
        double sin = Math.sin(Math.toRadians(startAngle - 180));
        // padding + strokeWidth + dialRadius is the centre, so subtracting radius * cos(startAngle
        // - 180) gives centre + radius * cos(startAngle). At startAngle 270, the tick runs from
        // the top edge straight down innerRadius toward the centre.
        float tickStartX = (float) (padding + strokeWidth + dialRadius * (1 - cos));
        float tickStartY = (float) (padding + strokeWidth + dialRadius * (1 - sin));
        float tickEndX = (float) (padding + strokeWidth + dialRadius - (dialRadius - innerRadius) * (cos));
        float tickEndY = (float) (padding + strokeWidth + dialRadius - (dialRadius - innerRadius) * (sin));
        canvas.save();
        canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, paint);
        // 270 / 15 = 18 degrees per step. The first line plus 15 rotations draws 16 major ticks,
        // one per label, and save/restore undoes the rotations.
        float tickAngle = sweepAngle * 1f / tickCount;  // 分割份数
        for (int i = 0; i < tickCount; i++) {
            canvas.rotate(tickAngle, centerX, centerY);
            canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, paint);
        }
        canvas.restore();
        /*细刻度画笔*/
        canvas.save();
        paint.setStrokeWidth(2);
        // Minor ticks reach half as far inward as major ticks.
        float subTickEndX = (float) (padding + strokeWidth + dialRadius - (dialRadius - innerRadius / 2f) * (cos));
        float subTickEndY = (float) (padding + strokeWidth + dialRadius - (dialRadius - innerRadius / 2f) * (sin));
        canvas.drawLine(tickStartX, tickStartY, subTickEndX, subTickEndY, paint);
        // 270 / 150 = 1.8 degrees per minor step. Steps that are multiples of 10 land on major
        // ticks and are skipped. The last rotation, 149, reaches 268.2 degrees, and the major tick
        // at 270 closes the scale.
        float subTickAngle = sweepAngle * 1f / (tickCount * subTicksPerTick); // 细刻度与细刻度的弧度
        for (int i = 1; i < (tickCount * subTicksPerTick); i++) {
            canvas.rotate(subTickAngle, centerX, centerY);
            if (i % subTicksPerTick != 0) {//防止重画
                canvas.drawLine(tickStartX, tickStartY, subTickEndX, subTickEndY, paint);
            }
        }
        canvas.restore();
        // 标度数字文字坐标
        paint.setTextSize(spToPx(18));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_7f8c95));
        //标度数字
        for (int i = 0; i < labels.length; i++) {
            paint.getTextBounds(labels[i], 0, labels[i].length(), textBounds);
            // Converts half the label width into degrees on the label circle (180 * arc length /
            // (π * r)). Starting the path that many degrees earlier centres the text on its tick,
            // which lies at startAngle + 18 * i.
            float offset = (float) (180f * textBounds.width() / 2 / (Math.PI * (dialRadius - tickLabelInset - textBounds.height())));
            labelPath.reset();
            labelPath.addArc(labelArcRect, startAngle + (sweepAngle / tickCount) * i - offset, sweepAngle);
            canvas.drawTextOnPath(labels[i], labelPath, 0f, 0f, paint);
        }
        //指针
        paint.setStrokeWidth(strokeWidth * 2);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // The pointer is a fixed vertical line from 60 dp to 100 dp at centerX, independent of
        // startAngle, so the scale turns beneath it.
        canvas.drawLine(centerX, dpToPx(60), centerX, dpToPx(100), paint);
        //绘制重量单位
        if (!TextUtils.isEmpty(unitText)) {
            paint.setColor(0xFF75757B);
            paint.setTextSize(spToPx(14));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getTextBounds(unitText, 0, unitText.length(), textBounds);
            // The unit caption and the value text use fixed baselines at 220 dp and 200 dp from
            // the top; they do not scale with the dial radius.
            canvas.drawText(unitText, centerX, dpToPx(220), paint);
        }
        //绘制实际刻度数字
        if (showValue) {
            paint.setTextSize(spToPx(50));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            String text = String.valueOf(value);
            paint.getTextBounds(text, 0, text.length(), textBounds);
            canvas.drawText(text, centerX, dpToPx(200), paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 自定义空间内左右padding
        padding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(padding, padding, padding, padding);
        //compute diameter
        int defaultDiameter = dpToPx(200);
        // resolveSize uses the 200 dp default, capped by an AT_MOST width or replaced by an
        // EXACTLY width. For example, an exact 1080 px width with padding 0 and a 3 px stroke
        // gives dialRadius (1080 - 0 - 6) / 2 = 537.
        int diameter = resolveSize(defaultDiameter, widthMeasureSpec); // 控件宽度
        dialRadius = (diameter - 2 * padding - 2 * strokeWidth) / 2; // 刻度盘半径
        // 设计的最小高度
        paint.setTextSize(spToPx(16));
        if (showValue) {
            paint.getTextBounds("0", 0, "0".length(), textBounds);
        } else {
            paint.getTextBounds("0", 0, 0, textBounds);
        }
        int myHeight = dialRadius + strokeWidth * 2 + textMargin + textBounds.height() * 3;
        // 起始点坐标和结束点坐标
        float[] xy0 = pointOnArc(dialRadius, startAngle);
        float[] xy1 = pointOnArc(dialRadius, startAngle + sweepAngle);
        // At the defaults, the start point is the top of the circle and the end point, 540
        // degrees, is the left edge. Adding the radius to the larger y gives centre plus radius,
        // the bottom of the full circle, to which two strokes and the vertical padding are added.
        int minHeight = (int) Math.max(myHeight, Math.max(xy0[1] + dialRadius + strokeWidth * 2, xy1[1] + dialRadius + strokeWidth * 2)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(diameter, minHeight);
        // Both centre coordinates come from the width, so the dial is a circle in the top square
        // of the view.
        centerX = centerY = getMeasuredWidth() / 2f; //圆心坐标
        // 定义圆弧绘制区域
        outerRect.set(getPaddingLeft() + strokeWidth, getPaddingTop() + strokeWidth, getMeasuredWidth() - getPaddingRight() - strokeWidth, getMeasuredWidth() - getPaddingBottom() - strokeWidth);
        innerRect.set(getPaddingLeft() + strokeWidth + dpToPx(100), getPaddingTop() + strokeWidth + dpToPx(100), getMeasuredWidth() - getPaddingRight() - strokeWidth - dpToPx(100), getMeasuredWidth() - getPaddingBottom() - strokeWidth - dpToPx(100));
        middleRect.set(getPaddingLeft() + strokeWidth + dpToPx(50), getPaddingTop() + strokeWidth + dpToPx(50), getMeasuredWidth() - getPaddingRight() - strokeWidth - dpToPx(50), getMeasuredWidth() - getPaddingBottom() - strokeWidth - dpToPx(50));

        /* 定义标度数字文字区域 */
        paint.setTextSize(spToPx(10));
        paint.getTextBounds("0", 0, "0".length(), textBounds);
        // The label arc is inset by tickLabelInset plus the height of one 10 sp digit from the
        // outer edge.
        labelArcRect.set(getPaddingLeft() + tickLabelInset + textBounds.height(), getPaddingTop() + tickLabelInset + textBounds.height(),
                getMeasuredWidth() - getPaddingRight() - tickLabelInset - textBounds.height(), getMeasuredWidth() - getPaddingBottom() - tickLabelInset - textBounds.height());

        textRadius = dialRadius - (tickLabelInset + textBounds.height() + dpToPx(5));
    }
}
