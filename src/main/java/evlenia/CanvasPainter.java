/*
 * Fills a path's interior either with a drawable laid over the content rectangle or with a color
 * at a chosen alpha; only the color case has a fallback below API 18.
 */
package evlenia;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

public abstract class CanvasPainter extends BaseClipPainter {
    // Clipping to a path is only relied on from API level 18 onwards.
    public final boolean isSupported() {
        return ChartUtils.sdkVersion() >= 18;
    }

    public CanvasPainter(Animation animation, ChartHost host) {
        super(animation, host);
    }

    public void drawClippedDrawable(Canvas canvas, Path clip, Drawable drawable) {
        if (isSupported()) {
            // Restoring to this count keeps the clip from leaking into later drawing.
            int idx = canvas.save();
            canvas.clipPath(clip);
            drawable.setBounds((int) bounds.contentRect.left, (int) bounds.contentRect.top, (int) bounds.contentRect.right, (int) bounds.contentRect.bottom);
            drawable.draw(canvas);
            canvas.restoreToCount(idx);
            return;
        }
        // Below API 18 drawables have no fallback, so this fails with the SDK level in the
        // message.
        throw new RuntimeException(StringDecoder.decode(new byte[0], new byte[0]) + ChartUtils.sdkVersion() + StringDecoder.decode(new byte[0], new byte[0]));
    }

    public void drawClippedColor(Canvas canvas, Path clip, int color, int alpha) {
        // Replaces the top byte with alpha: color 0x80FF0000 with alpha 255 gives 0xFFFF0000; only
        // alpha's low eight bits survive the shift.
        color = (16777215 & color) | (alpha << 24);
        if (isSupported()) {
            int idx = canvas.save();
            canvas.clipPath(clip);
            canvas.drawColor(color);
            canvas.restoreToCount(idx);
            return;
        }
        // The fallback fills the path with the shared paint, then restores its style and color.
        Paint.Style mStylePrev = this.paint.getStyle();
        int cPrev = this.paint.getColor();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
        canvas.drawPath(clip, this.paint);
        this.paint.setColor(cPrev);
        this.paint.setStyle(mStylePrev);
    }
}
