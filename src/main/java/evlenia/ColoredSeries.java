/*
 * Adds one ARGB color to the chart data-set base. copyTo copies the base fields and the color
 * together, so a copy draws in the same color.
 */
package evlenia;

import android.graphics.Color;

import java.util.List;

public abstract class ColoredSeries<T extends ChartEntry> extends DataSet<T> implements ChartSeries<T> {
    /**
     * Color.rgb(255, 187, 115) packs to the opaque value 0xFFFFBB73.
     */
    public int color = Color.rgb(255, 187, 115);

    public ColoredSeries(List<T> values, String labels) {
        super(values, labels);
    }

    public void copyTo(ColoredSeries newSeries) {
        super.copyBaseTo(newSeries);
        newSeries.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
