package evlenia;

import android.graphics.Paint;

/** Base of the chart's fill painters (MPAndroidChart's DataRenderer): the animator, the view port and the render paint. */
public abstract class BaseClipPainter {
    public final Animation animation;
    public final ChartHost bounds;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseClipPainter(Animation animation, ChartHost bounds) {
        this.animation = animation;
        this.bounds = bounds;
        paint.setStyle(Paint.Style.FILL);
    }
}
