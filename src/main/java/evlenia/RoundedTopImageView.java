/*
 * Image view that clips its drawing to a rectangle with two rounded top corners of about 2 dp
 * radius and square bottom corners. onSizeChanged rebuilds the clip path, and each onDraw applies
 * it before drawing the image. Setting a bitmap also makes the view visible.
 */
package evlenia;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

// 自定义ImageView，提供圆角背景
public class RoundedTopImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public RoundedTopImageView(Context context) {
        this(context, null);
    }

    public RoundedTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two shorter constructors chain here, so every instance draws on a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 剪裁出圆角背景
        canvas.clipPath(clipPath);
        try {
            // Exceptions thrown while drawing the image are swallowed, so the frame goes on
            // without the image.
            super.onDraw(canvas);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. density 3 gives 6.5, so a
        // radius of 6 px and a diameter of 12.
        int radius = (int) (2f * density + 0.5f);
        int diameter = radius * 2;

        clipPath.reset();
        // The path starts at the bottom-left and climbs the left edge; arcTo with forceMoveTo
        // false joins the arc's start at (0, radius) with a line and curves it to (radius, 0).
        clipPath.moveTo(0, h);
        clipPath.lineTo(0, h - radius);
        RectF topLeftRect = new RectF(0, 0, diameter, diameter);
        clipPath.arcTo(topLeftRect, 180, 90, false);

        clipPath.lineTo(w - radius, 0);
        RectF topRightRect = new RectF(w - diameter, 0, w, diameter);
        // The arc starts at -90° and sweeps 90°, ending at (w, radius); the path then runs down
        // the right edge, and close() returns along the bottom.
        clipPath.arcTo(topRightRect, -90, 90, false);

        clipPath.lineTo(w, h);
        clipPath.close();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        setVisibility(View.VISIBLE);
    }

}
