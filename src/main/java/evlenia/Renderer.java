package evlenia;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws one scatter shape centred on x, y (MPAndroidChart's IShapeRenderer). */
public interface Renderer {
    void draw(Canvas canvas, ShapeMetrics shapeMetrics, ChartHost chart, float x, float y, Paint paint);
}
