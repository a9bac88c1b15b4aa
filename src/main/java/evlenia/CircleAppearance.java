package evlenia;

/**
 * The highlight circle of a radar data set (MPAndroidChart's IRadarDataSet): whether it is drawn, its fill colour
 * (zIndex), stroke colour and alpha, inner (width) and outer radius, and stroke width (scale).
 */
public interface CircleAppearance {
    boolean isVisible();

    void setVisible(boolean visible);

    int getZIndex();

    int getColor();

    int getAlpha();

    float getWidth();

    float getRadius();

    float getScale();
}
