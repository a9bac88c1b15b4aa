package evlenia;

import android.graphics.RectF;

/**
 * The chart's view port: the area of the view that the chart draws in (contentRect) inside the
 * chart's full size; the insets are the margins around it.
 */
public class ChartHost {
    public final RectF contentRect = new RectF();
    public float chartWidth;
    public float chartHeight;

    public float getPlotLeft() {
        return contentRect.left;
    }

    public float getPlotTop() {
        return contentRect.top;
    }

    public float getRightInset() {
        return chartWidth - contentRect.right;
    }

    public float getBottomInset() {
        return chartHeight - contentRect.bottom;
    }

    public float getWidth() {
        return chartWidth;
    }

    public float getHeight() {
        return chartHeight;
    }
}
