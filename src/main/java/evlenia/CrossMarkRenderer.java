/*
 * Draws a plus-shaped cross centred on (cx, cy) with 1 dp strokes, each arm reaching half the
 * shape size from the centre.
 */
package evlenia;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 十字星的绘制
 */
public class CrossMarkRenderer implements Renderer {
    @Override
    public void draw(Canvas canvas, ShapeMetrics shapeMetrics, ChartHost chart, float cx, float cy, Paint paint) {
        // A size of 10 spans cx-5 to cx+5.
        float len = shapeMetrics.getShapeSize() / 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ChartUtils.convertDpToPixel(1));

        canvas.drawLine(cx - len, cy, cx + len, cy, paint);
        canvas.drawLine(cx, cy - len, cx, cy + len, paint);
    }
}
