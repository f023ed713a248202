/*
 * Draws a square gauge: a dim 300° arc starting at 120°, with end tick marks and glowing white
 * dots placed along it by mapping integer values onto angles through valueToAngle. onMeasure must
 * run before onDraw, because it sets the padding, radius, centre and arc bounds that every drawing
 * helper reads. When secondValue is above zero, onDraw shows a thick band between currentValue and
 * secondValue with a dot at each end. Otherwise it shows a thick arc from the start up to
 * currentValue, with a single dot. A single shared Paint is reconfigured before each element.
 */
package com.allevex.health.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆形进度显示
 */
public class HealthResultCircleProgress extends View {

	/**
	 * Angles follow Canvas convention: degrees clockwise from the positive x axis, with y pointing
	 * down, so 120° lies below and left of centre. The arc ends at 120+300 = 420°, which is the
	 * same direction as 60°.
	 */
	private int startAngle = 120; // 起始角度 从x轴到开始画圆形的度数
	private int sweepAngle = 300; // 扫过的角度 相对于起始角度
	/**
	 * Written only by the angle animator in animateToValue; it runs from startAngle to startAngle
	 * plus the target's angle.
	 */
	float animatedAngle;

	private int minValue = 0;       // 最小值
	/**
	 * Drawing divides by (maxValue - minValue) / 10, so the range must be at least 10 or those
	 * integer divisions hit zero.
	 */
	private int maxValue = 180;     // 最大值
	private int currentValue = 0;   // 当前值，类型为int
	private int secondValue = 0;   // 第二值，类型为int

	/**
	 * Set in onMeasure to the largest of the four view paddings and then applied to all sides.
	 */
	private int padding;            // 内边距
	private int radius;             // 半径
	private float centerX;          // 圆心X坐标
	private float centerY;          // 圆心Y坐标
	/**
	 * Diameter of each dot; the arc is inset by half of it so the dots sit centred on the stroke.
	 */
	private int dotSize;            // 小球尺寸
	private int strokeWidth;        // 进度条宽度
	/**
	 * Computed in onMeasure but used only as a y offset from the top edge: ticks are drawn as a
	 * vertical line near the top, then rotated into place.
	 */
	private float tickRadius;       // 刻度半径
	private float outerRadius;      // 外圆半径
	private Paint paint;            // 画笔
	private RectF arcBounds;        // 大弧
	private Rect textBounds;        // 记录文本大小信息
	private Path path;              // 路径
	private Context context;

	public HealthResultCircleProgress(Context context) {
		this(context, null);
	}

	public HealthResultCircleProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HealthResultCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	/**
	 * Uses the system display metrics, not the view's own Resources.
	 */
	private int dipToPx(int dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
	}

	/**
	 * The dot is opaque white out to 85% of its radius, then fades to alpha 80 at the edge; CLAMP
	 * keeps the edge colour beyond the radius.
	 */
	private RadialGradient createDotShader(float x, float y) {
		return new RadialGradient(x, y, dotSize / 2f, new int[]{Color.argb(255, 255, 255, 255), Color.argb(80, 255, 255, 255)}, new float[]{0.85f, 1f}, Shader.TileMode.CLAMP);
	}

	private void init() {
		dotSize = dipToPx(12);
		// Raw pixels, not dp; progress arcs use three times this width.
		strokeWidth = 4;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.SQUARE);
		paint.setColor(Color.WHITE);
		Typeface typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL);
		paint.setTypeface(typeface);
		arcBounds = new RectF();
		textBounds = new Rect();
		path = new Path();
	}

	// ********************************************** 核心绘图 **********************************************

	private void drawTickMarks(Canvas canvas) {
		// With the defaults, (180/2)/(180/10) = 90/18 = 5 steps.
		int smallCount = ((maxValue - minValue) / 2) / ((maxValue - minValue) / 10);
		// Integer division inside: 300 / (180/18) = 300/10 = 30°, so 5 steps of 30° equal 150°,
		// half the sweep.
		float smallAngle = sweepAngle / ((maxValue - minValue) / ((maxValue - minValue) / 10));

		paint.setShader(null);

		canvas.save();
		paint.setColor(Color.WHITE);
		// The start tick is bold once any progress exists; the end tick is bold only when
		// currentValue reaches maxValue.
		if (currentValue > 0) {
			paint.setAlpha(255);
			paint.setStrokeWidth(strokeWidth * 3);
		} else {
			paint.setAlpha(160);
			paint.setStrokeWidth(strokeWidth);
		}
		// The unrotated line points straight up (270°), so rotating by -150° lands it on 120°, the
		// start of the arc.
		canvas.rotate(-smallAngle * smallCount, centerX, centerY);
		// The line runs 8 dp inward, ending just short of padding + tickRadius below the top edge.
		canvas.drawLine(centerX, padding + tickRadius - dipToPx(8), centerX, padding + tickRadius - 1, paint);
		canvas.restore();

		canvas.save();
		paint.setColor(Color.WHITE);
		if (currentValue >= maxValue) {
			paint.setAlpha(255);
			paint.setStrokeWidth(strokeWidth * 3);
		} else {
			paint.setAlpha(160);
			paint.setStrokeWidth(strokeWidth);
		}
		// Rotating by +150° moves the tick from 270° to 420°, the same direction as 60°, which
		// marks the end of the arc.
		canvas.rotate(smallCount * smallAngle, centerX, centerY);
		canvas.drawLine(centerX, padding + tickRadius - dipToPx(8), centerX, padding + tickRadius - 1, paint);
		canvas.restore();

		canvas.save();
	}

	private int spToPx(int sp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
	}

	private SweepGradient createSweepShader() {
		// Goes from fully transparent at 0 to alpha 200 at 300/360 of a turn, so the gradient
		// covers exactly the sweep.
		SweepGradient gradient = new SweepGradient(centerX, centerY, new int[]{Color.argb(0, 255, 255, 255), Color.argb(200, 255, 255, 255)}, new float[]{0f, valueToAngle(maxValue) / 360f});
		Matrix matrix = new Matrix();
		// SweepGradient starts at 0° on the x axis; rotating it to startAngle - 1 lines up its
		// transparent end with the arc start.
		matrix.setRotate(startAngle - 1, centerX, centerY);
		gradient.setLocalMatrix(matrix);
		return gradient;
	}

	/**
	 * 画暗色的刻度
	 *
	 * @param canvas
	 */
	private void drawDimTickMarks(Canvas canvas) {
		// Same tick geometry as drawTickMarks, but both ticks are always thin at alpha 160, for
		// the two-value display.
		int smallCount = ((maxValue - minValue) / 2) / ((maxValue - minValue) / 10);
		float smallAngle = sweepAngle / ((maxValue - minValue) / ((maxValue - minValue) / 10));

		paint.setShader(null);

		canvas.save();
		paint.setColor(Color.WHITE);
		paint.setAlpha(160);
		paint.setStrokeWidth(strokeWidth);
		canvas.rotate(-smallAngle * smallCount, centerX, centerY);
		canvas.drawLine(centerX, padding + tickRadius - dipToPx(8), centerX, padding + tickRadius - 1, paint);
		canvas.restore();

		canvas.save();
		paint.setColor(Color.WHITE);
		paint.setAlpha(160);
		paint.setStrokeWidth(strokeWidth);
		canvas.rotate(smallCount * smallAngle, centerX, centerY);
		canvas.drawLine(centerX, padding + tickRadius - dipToPx(8), centerX, padding + tickRadius - 1, paint);
		canvas.restore();

		canvas.save();
	}

	/**
	 * 获取圆上的点的XY坐标
	 *
	 * @param radius  半径
	 * @param degrees 角度值
	 * @return
	 */
	private float[] pointOnCircle(float radius, float degrees) {
		float point[] = new float[2];
		double radians = Math.toRadians(degrees);
		// Each branch works out centre + r·cos, centre + r·sin by hand. The last branch also
		// covers angles from 270 up to 420, e.g. 420 gives radians of -60°, which places the point
		// at 60°.
		if (degrees < 90) {
			point[0] = (float) (centerX + radius * Math.cos(radians));
			point[1] = (float) (centerY + radius * Math.sin(radians));
		} else if (degrees == 90) {
			point[0] = centerX;
			point[1] = centerY + radius;
		} else if (degrees > 90 && degrees < 180) {
			radians = (180 - degrees) * Math.PI / 180;
			point[0] = (float) (centerX - radius * Math.cos(radians));
			point[1] = (float) (centerY + radius * Math.sin(radians));
		} else if (degrees == 180) {
			point[0] = centerX - radius;
			point[1] = centerY;
		} else if (degrees > 180 && degrees < 270) {
			radians = (degrees - 180) * Math.PI / 180;
			point[0] = (float) (centerX - radius * Math.cos(radians));
			point[1] = (float) (centerY - radius * Math.sin(radians));
		} else if (degrees == 270) {
			point[0] = centerX;
			point[1] = centerY - radius;
		} else {
			radians = (360 - degrees) * Math.PI / 180;
			point[0] = (float) (centerX + radius * Math.cos(radians));
			point[1] = (float) (centerY - radius * Math.sin(radians));
		}
		return point;
	}

	/**
	 * 将值转换为角度
	 *
	 * @param value 当前值
	 * @return
	 */
	private float valueToAngle(int value) {
		// Integer arithmetic truncates before conversion to float: with the defaults, 90 maps to
		// 300*90/180 = 150, while 1 maps to 300/180 = 1.
		return sweepAngle * (value - minValue) / (maxValue - minValue);
	}

	public void setValues(int value, int secondValue) {
		// Redraws only when either value actually changes. No range check is done here, unlike
		// setCurrentValue.
		if (currentValue != value || this.secondValue != secondValue) {
			currentValue = value;
			this.secondValue = secondValue;
			postInvalidate();
		}
	}

	/**
	 * 动画效果
	 *
	 * @param value
	 * @param fromMin 是否从最小值开始
	 */
	public void animateToValue(int value, boolean fromMin) {
		// Targets outside minValue..maxValue are silently ignored.
		if (value >= minValue && value <= maxValue) {
			paint.setShader(createSweepShader());

			// The starting value is captured here, so overwriting currentValue below does not
			// change where the animation begins.
			final ValueAnimator valueAnim = ValueAnimator.ofInt(fromMin ? minValue : this.currentValue, value);
			valueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					currentValue = (int) animation.getAnimatedValue();
					postInvalidate();
				}
			});
			// The angle for angleAnim is computed from the target value, not from the animated
			// one.
			currentValue = value;

			final float angle = valueToAngle(currentValue);
			final ValueAnimator angleAnim = ValueAnimator.ofFloat(startAngle, angle + startAngle);
			angleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					animatedAngle = (float) animation.getAnimatedValue();
				}
			});

			AnimatorSet set = new AnimatorSet();
			// Both animators share the 1800 ms duration and run together, so the value and the
			// angle reach their ends at the same moment.
			set.setDuration(1800).playTogether(valueAnim, angleAnim);
			set.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationCancel(Animator animation) {
					super.onAnimationCancel(animation);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
				}

				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
				}
			});
			set.start();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 画弧
		paint.setShader(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(Color.WHITE);
		paint.setAlpha(160);
		// The full track is always drawn first, dim and thin, so progress arcs are painted over
		// it.
		canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);

		// A positive secondValue selects the range display; zero or less falls back to
		// single-value progress.
		if (secondValue > 0) {
			if (currentValue > minValue && secondValue > minValue) {
				// 画进度弧
				paint.setShader(null);
				canvas.save();
				paint.setColor(Color.WHITE);
				paint.setAlpha(255);
				paint.setStrokeWidth(strokeWidth * 3);
				// The band starts at currentValue's angle and spans the angle of the difference,
				// e.g. 30 to 90 draws from 120+50 = 170° through 100° more.
				canvas.drawArc(arcBounds, startAngle + valueToAngle(currentValue), valueToAngle(secondValue - currentValue), false, paint);
				canvas.restore();

				canvas.save();
			}

			// 画刻度
			drawDimTickMarks(canvas);

			// Both dots sit at radius minus half a dot, the same circle that arcBounds traces.
			float point[] = pointOnCircle(radius - dotSize / 2f, startAngle + valueToAngle(currentValue));
			float secondPoint[] = pointOnCircle(radius - dotSize / 2f, startAngle + valueToAngle(secondValue));

			// 画白色小球
			paint.setStyle(Paint.Style.FILL);
			paint.setAlpha(255);

			paint.setShader(createDotShader(point[0], point[1]));
			canvas.drawCircle(point[0], point[1], dotSize / 2f, paint);

			canvas.restore();
			canvas.save();
			paint.setStyle(Paint.Style.FILL);
			paint.setAlpha(255);
			paint.setShader(createDotShader(secondPoint[0], secondPoint[1]));
			canvas.drawCircle(secondPoint[0], secondPoint[1], dotSize / 2f, paint);
		} else {
			// At minValue no progress arc is drawn, but the dot still appears at the start angle.
			if (currentValue > minValue) {
				// 画进度弧
				paint.setShader(null);
				canvas.save();
				paint.setColor(Color.WHITE);

				paint.setStrokeWidth(strokeWidth * 3);
				canvas.drawArc(arcBounds, startAngle, valueToAngle(currentValue), false, paint);
				canvas.restore();

				canvas.save();
			}

			// 画刻度
			drawTickMarks(canvas);

			float point[] = pointOnCircle(radius - dotSize / 2f, startAngle + valueToAngle(currentValue));

			// 画白色小球
			paint.setAlpha(255);
			paint.setStyle(Paint.Style.FILL);

			paint.setShader(createDotShader(point[0], point[1]));
			canvas.drawCircle(point[0], point[1], dotSize / 2f, paint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// 四边内边距统一为其中的最大值
		padding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
		setPadding(padding, padding, padding, padding);

		// 刻度半径
		tickRadius = padding + dotSize / 2f + dipToPx(8);
		// 外圆半径
		outerRadius = tickRadius + strokeWidth + dipToPx(4);

		// 1. 获取可测量的最大宽度
		int width = resolveSize(dipToPx(220), widthMeasureSpec);
		// 2. 设置半径
		radius = (width - padding * 2) / 2;
		// 3. 设置测量后的值
		setMeasuredDimension(width, width);

		// 4. 获取圆心的x坐标
		centerX = centerY = getMeasuredWidth() / 2f;
		// 5. 设置画圆弧路径
		arcBounds.set(padding + dotSize / 2f, padding + dotSize / 2f, getMeasuredWidth() - padding - dotSize / 2f, getMeasuredWidth() - padding - dotSize / 2f);

		// 6. measure text bounds
		paint.setTextSize(spToPx(10));
		String maxStr = String.valueOf(0);
		paint.getTextBounds(maxStr, 0, maxStr.length(), textBounds);
	}

	public void setCurrentValue(int currentValue) {
		// Out-of-range or unchanged values are ignored without a redraw.
		if (this.currentValue != currentValue && currentValue >= minValue && currentValue <= maxValue) {
			this.currentValue = currentValue;
			postInvalidate();
		}
	}

	public void setMaxValue(int maxValue) {
		// No redraw is triggered here. The new range must still leave maxValue - minValue at 10 or
		// more for the tick divisions.
		this.maxValue = maxValue;
	}

	public void setSecondValue(int value) {
		this.secondValue = value;
	}
}
