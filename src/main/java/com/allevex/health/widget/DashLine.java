/*
 * Draws a horizontal dashed line along the top edge of the view, in the color read from the
 * dashColor attribute. The paint and dash effect are built once in the constructor, and onDraw
 * only extends the path to the measured width and strokes it.
 */
package com.allevex.health.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.allevex.health.R;
import com.allevex.health.util.DensityUtils;

/**
 * 虚线控件
 */
public class DashLine extends View {

    private Paint paint = null;
    private Path path = null;
    private PathEffect pathEffect = null;

    /**
     * With a 2dp dash and a 2dp gap, the 1dp phase starts the pattern halfway into a dash, so the
     * first dash is 1dp long. A null AttributeSet, as passed by the one-argument constructor,
     * leaves the color at black.
     */
    public DashLine(Context context, AttributeSet attrs) {
        super(context, attrs);

        //在View内获取自定义属性的接口，获取所有属性的组合
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.DashLine);
        //从属性组合中取出需要的属性
        int dashColor = types.getColor(R.styleable.DashLine_dashColor, Color.BLACK);
        //使用完释放TypedArray
        types.recycle();

        paint = new Paint();
        path = new Path();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(dashColor);
        //设置抗锯齿
        paint.setAntiAlias(true);
        //设置线型粗细
        paint.setStrokeWidth(DensityUtils.dp2px(context, 2));
        //设置虚线，虚实线长度均为2
        float[] pts = new float[]{DensityUtils.dp2px(context, 2), DensityUtils.dp2px(context, 2), DensityUtils.dp2px(context, 2), DensityUtils.dp2px(context, 2)};
        //设置虚线效果及起始偏移
        pathEffect = new DashPathEffect(pts, DensityUtils.dp2px(context, 1));
    }

    public DashLine(Context context) {
        this(context, null);
    }

    /**
     * The path goes from x 0 to the measured width at y 0, so the line spans the full measured
     * width.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //path.moveTo(x,y):路径的起点坐标
        path.moveTo(0, 0);
        //path.lineTo(x,y):路径的终点坐标
        path.lineTo(getMeasuredWidth(), 0);
        paint.setPathEffect(pathEffect);
        canvas.drawPath(path, paint);
    }
}
