/*
 * Stand-in for AChartEngine, which no registry serves: how a line chart is drawn (axis ranges,
 * titles, colours, labels, grid, margins) and one renderer per series.
 */
package org.achartengine.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {
    private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<>();
    /**
     * The chart and axis titles are kept but never drawn, as is the legend flag, while
     * AChartEngine draws titles and a legend.
     */
    private String chartTitle = "";
    private String xTitle = "";
    private String yTitle = "";
    /**
     * Ranges that are never set stay 0 to 10 and are never fitted to the data, whereas
     * AChartEngine works out any unset range from the series.
     */
    private double xAxisMin;
    private double xAxisMax = 10;
    private double yAxisMin;
    private double yAxisMax = 10;
    private int axesColor = Color.LTGRAY;
    private int labelsColor = Color.LTGRAY;
    private int gridColor = Color.argb(75, 200, 200, 200);
    private int marginsColor = Color.TRANSPARENT;
    private int xLabels = 5;
    private int yLabels = 5;
    private Paint.Align yLabelsAlign = Paint.Align.CENTER;
    private float pointSize = 3f;
    private float axisTitleTextSize = 12f;
    private float labelsTextSize = 10f;
    private int[] margins = {20, 30, 10, 20};
    private boolean showLabels = true;
    private boolean showLegend = true;
    /**
     * Zoom and pan are only stored: this chart never zooms or pans, while AChartEngine's chart
     * view does both on touch when they are enabled.
     */
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    private boolean showGrid;

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    public void setChartTitle(String title) {
        this.chartTitle = title;
    }

    public void setXTitle(String title) {
        this.xTitle = title;
    }

    public void setYTitle(String title) {
        this.yTitle = title;
    }

    public void setXAxisMin(double min) {
        this.xAxisMin = min;
    }

    public void setXAxisMax(double max) {
        this.xAxisMax = max;
    }

    public void setYAxisMin(double min) {
        this.yAxisMin = min;
    }

    public void setYAxisMax(double max) {
        this.yAxisMax = max;
    }

    public void setAxesColor(int color) {
        this.axesColor = color;
    }

    public void setLabelsColor(int color) {
        this.labelsColor = color;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setMarginsColor(int color) {
        this.marginsColor = color;
    }

    public void setXLabels(int count) {
        this.xLabels = count;
    }

    public void setYLabels(int count) {
        this.yLabels = count;
    }

    public void setYLabelsAlign(Paint.Align align) {
        this.yLabelsAlign = align;
    }

    public void setPointSize(float size) {
        this.pointSize = size;
    }

    public void setAxisTitleTextSize(float size) {
        this.axisTitleTextSize = size;
    }

    public void setLabelsTextSize(float size) {
        this.labelsTextSize = size;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public void setShowLabels(boolean show) {
        this.showLabels = show;
    }

    public void setShowLegend(boolean show) {
        this.showLegend = show;
    }

    public void setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
    }

    public void setPanEnabled(boolean enabled) {
        this.panEnabled = enabled;
    }

    public void setShowGrid(boolean show) {
        this.showGrid = show;
    }

    /** Draws the dataset as lines over the axis ranges, with the grid and labels when shown. */
    public void drawChart(Canvas canvas, int width, int height, XYMultipleSeriesDataset dataset, Paint paint) {
        canvas.drawColor(marginsColor);
        float left = margins[1], top = margins[0], right = width - margins[3], bottom = height - margins[2];
        if (right <= left || bottom <= top || xAxisMax <= xAxisMin || yAxisMax <= yAxisMin) return;
        paint.setStyle(Paint.Style.STROKE);
        // Only horizontal grid lines are drawn, while AChartEngine's grid has vertical lines too.
        // No axes are drawn at all; axesColor only colours a series that has no renderer of its
        // own.
        if (showGrid) {
            paint.setColor(gridColor);
            paint.setStrokeWidth(1);
            int rows = Math.max(1, yLabels);
            for (int i = 0; i <= rows; i++) {
                float y = top + (bottom - top) * i / rows;
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        if (showLabels && labelsTextSize > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(labelsColor);
            paint.setTextSize(labelsTextSize);
            paint.setTextAlign(yLabelsAlign);
            canvas.drawText(String.valueOf((int) yAxisMax), left, top + labelsTextSize, paint);
            canvas.drawText(String.valueOf((int) yAxisMin), left, bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
        }
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer seriesRenderer = s < seriesRenderers.size() ? seriesRenderers.get(s) : null;
            paint.setColor(seriesRenderer == null ? axesColor : seriesRenderer.getColor());
            paint.setStrokeWidth(seriesRenderer == null ? 1 : seriesRenderer.getLineWidth());
            float lastX = 0, lastY = 0;
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = (float) (left + (series.getX(i) - xAxisMin) / (xAxisMax - xAxisMin) * (right - left));
                float y = (float) (bottom - (series.getY(i) - yAxisMin) / (yAxisMax - yAxisMin) * (bottom - top));
                if (i > 0) canvas.drawLine(lastX, lastY, x, y, paint);
                else if (pointSize > 0) canvas.drawPoint(x, y, paint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
