/*
 * Animation layer that fills the shape's width-by-height rectangle with its solid color. draw
 * combines the parent alpha, the color's own alpha and the animated opacity percentage into one
 * paint alpha. It then maps the rectangle's corners through the parent matrix and fills the
 * resulting quadrilateral. getBounds reports the rectangle through boundsMatrix, and a
 * color-filter callback can set or clear the filter animation.
 */
package evlenia;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public class ShapeLayer2 extends LayerBase {
    public final SolidShapeModel shape;
    public final RectF rect = new RectF();
    public final Paint fillPaint = new XfermodePaint();
    public final float[] points = new float[8];
    public final Path path = new Path();
    @Nullable
    public KeyframeAnimator<ColorFilter, ColorFilter> colorFilterAnimation;


    public ShapeLayer2(AnimationHost animationHost, SolidShapeModel shape) {
        super(animationHost, shape);
        this.shape = shape;
        // The paint starts fully transparent, and draw sets the real alpha each frame.
        fillPaint.setAlpha(0);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(shape.getColor());
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int alpha = Color.alpha(shape.getColor());
        if (alpha == 0) {
            // Do not draw if empty fill.
            return;
        }

        // Example: parentAlpha 255, color alpha 128 and opacity 50 give 1 × (128/255 × 50 / 100) ×
        // 255, about 64 after truncation to int. A missing opacity value counts as 100.
        int opacity =
                (int)
                        (parentAlpha
                                / 255f
                                * (alpha / 255f
                                * (opacityAnimation.getValue() == null
                                ? 100
                                : opacityAnimation.getValue().getValue())
                                / 100f)
                                * 255);
        fillPaint.setAlpha(opacity);
        if (colorFilterAnimation != null) {
            fillPaint.setColorFilter(colorFilterAnimation.getValue());
        }

        // Truncation can bring a small product down to 0, and then nothing is drawn.
        if (opacity > 0) {
            // Corners are listed in order: top-left, top-right, bottom-right, bottom-left, as x,y
            // pairs in shape space.
            points[0] = 0;
            points[1] = 0;
            points[2] = shape.getWidth();
            points[3] = 0;
            points[4] = shape.getWidth();
            points[5] = shape.getHeight();
            points[6] = 0;
            points[7] = shape.getHeight();
            // Mapping the corners in place, rather than the rectangle, keeps rotation and skew, so
            // the filled shape can be any quadrilateral.
            parentMatrix.mapPoints(points);
            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The super call runs first, and outBounds is then overwritten with the mapped shape
        // rectangle.
        super.getBounds(outBounds, parentMatrix, applyParents);
        rect.set(0, 0, shape.getWidth(), shape.getHeight());
        boundsMatrix.mapRect(rect);
        outBounds.set(rect);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable PropertyValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Compared by identity, so only the COLOR_FILTER constant itself matches. A null callback
        // clears the animation, and otherwise a static keyframe animation serves the callback's
        // value.
        if (property == AnimProperty.COLOR_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new StaticKeyframeAnimation<>(callback);
            }
        }
    }
}
