/*
 * Stand-in for AChartEngine, which no registry serves: the colour and line width of one series.
 */
package org.achartengine.renderer;

public class XYSeriesRenderer {
    private int color = 0xff0000ff;
    private float lineWidth = 1f;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
