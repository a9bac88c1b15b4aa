package evlenia;

import android.graphics.Matrix;

/**
 * Maps chart values to pixels of the chart's view port (MPAndroidChart's Transformer): offsetMatrix
 * moves the origin to the plot's bottom left corner (or, inverted, mirrors the y axis at its top).
 */
public class ViewportTransform {
    public final Matrix offsetMatrix = new Matrix();
    public final ChartHost state;

    public ViewportTransform(ChartHost state) {
        this.state = state;
    }

    public void updateTranslation(boolean inverted) {
        offsetMatrix.reset();
        if (!inverted) {
            offsetMatrix.postTranslate(state.getPlotLeft(), state.getHeight() - state.getBottomInset());
        } else {
            offsetMatrix.setTranslate(state.getPlotLeft(), -state.getPlotTop());
            offsetMatrix.postScale(1.f, -1.f);
        }
    }
}
