/*
 * Stand-in for AChartEngine, which no registry serves: how points of a series are marked.
 */
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE
}
