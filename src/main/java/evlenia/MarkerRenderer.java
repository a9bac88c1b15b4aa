/*
 * Draws a chart marker: a vertical line from a point down to the bottom of the chart area, then a
 * white-filled circle with a coloured ring at that point. One Paint is reused for every shape and
 * every call, so its style, colour, width and path effect are reset between shapes. draw needs
 * init to have created that Paint.
 */
package evlenia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class MarkerRenderer extends BaseRenderer {

    public Paint paint;
    @Override
    public void init() {
        super.init();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public MarkerRenderer (Context context, View view) {
        super(context, view);
    }


    public void draw(Canvas canvas, ChartArea terrror, BorderStyle borderStyle, float x, float y) {
        paint.setStrokeWidth(DisplayUtils.dpToPx(context, 1));
        paint.setColor(borderStyle.getStartColor());
        // A visible style dashes the line, 2 dp on and 2 dp off; otherwise the line stays solid.
        if (borderStyle.isVisible()) {
            float dpx = DisplayUtils.dpToPx(context, 2);
            paint.setPathEffect(new DashPathEffect(new float[]{dpx, dpx, dpx, dpx}, 0));
        }
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x, terrror.getBottom());

        canvas.drawPath(path, paint);
        // Clearing the dash keeps it off the circles, and off the next call's line when that style
        // is not visible.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        float us = borderStyle.getCornerRadius();
        // The fill and the stroke use the same radius, so the coloured ring sits on an opaque
        // white centre.
        canvas.drawCircle(x, y, DisplayUtils.dpToPx(context, us), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dpToPx(context, 2));
        paint.setColor(borderStyle.getEndColor());
        canvas.drawCircle(x, y, DisplayUtils.dpToPx(context, us), paint);
        // A non-zero end colour adds a halo 2 dp wider at alpha 100 of 255.
        if (borderStyle.getEndColor() != 0) {
            paint.setAlpha(100);
            canvas.drawCircle(x, y, DisplayUtils.dpToPx(context, us + 2), paint);
        }
    }
}
