/*
 * Draws a square marker centred at (x, y), reusing the caller's Paint and leaving its style,
 * stroke width and colour changed.
 */
package evlenia;

import android.graphics.Canvas;
import android.graphics.Paint;

public class BorderDrawer implements Renderer {
   @Override
   public void draw(Canvas c, ShapeMetrics r, ChartHost p, float x, float y, Paint paint) {
      float radius = r.getShapeSize();
      float inset = radius / 2.0F;
      float borderWidthPx = ChartUtils.convertDpToPixel(r.getBorderWidth());
      // Example: shape size 20 and a border that converts to 4 px give bw1 = (20 - 8) / 2 = 6 and
      // bw2 = 3, so the stroke is centred on a square from x - 7 to x + 7 and the fill covers x -
      // 4 to x + 4.
      float bw1 = (radius - borderWidthPx * 2.0F) / 2.0F;
      float bw2 = bw1 / 2.0F;
      int color = r.getColor();
      if ((double)radius > 0.0D) {
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(bw1);
         float left = x - borderWidthPx;
         float top = y - borderWidthPx;
         float right = x + borderWidthPx;
         float bottom = y + borderWidthPx;
         c.drawRect(left - bw2, top - bw2, right + bw2, bottom + bw2, paint);
         if (color != 1122867) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            c.drawRect(left, top, right, bottom, paint);
         }
      } else {
         paint.setStyle(Paint.Style.FILL);
         c.drawRect(x - inset, y - inset, x + inset, y + inset, paint);
      }

   }
}
