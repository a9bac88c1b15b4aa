/*
 * Supplies a chart axis with its value range, data, visibility per position and viewport
 * transform.
 */
package evlenia;

public interface AxisDataProvider extends ItemLayoutInfo {

    ViewportTransform createTransform(ChartAxis.AxisPosition position);

    float getMinValue();

    float getMaxValue();

    DataSetList getData();

    boolean isVisible(ChartAxis.AxisPosition axisPosition);
}
