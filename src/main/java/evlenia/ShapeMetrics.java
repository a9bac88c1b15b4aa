package evlenia;

/**
 * What a scatter shape renderer reads of its data set (MPAndroidChart's IScatterDataSet): the shape's size in
 * pixels, the radius of its hole in dp and the hole's colour (1122867, ColorTemplate.COLOR_NONE, for none).
 */
public interface ShapeMetrics {
    float getShapeSize();

    float getBorderWidth();

    int getColor();
}
