package evlenia;

import com.google.android.material.shape.ShapePath;

import androidx.annotation.NonNull;

public class RoundedCornerRenderer extends ShapeRenderer {
    /**
     * Defines the corner radius.
     */
    public float radius = -1;

    public RoundedCornerRenderer() {
        super();
    }

    /**
     * Creates an instance with a specific corner radius.
     * <p>
     * @param radius	Specifies the corner radius
     */
    @Deprecated
    public RoundedCornerRenderer(float radius) {
        super();

        this.radius = radius;
    }

    /***
     * 构建圆角弧线路径
     */
    @Override
    public void drawAtScale(@NonNull ShapePath canvas, float sweepAngle, float scale, float scaledLineThickness) {
        canvas.reset(0, scaledLineThickness * scale, 180, 180 - sweepAngle);
        // The arc box is twice the scaled thickness, so its radius equals the start offset.
        // Thickness 3 at scale 2 starts at y 6 with a 12x12 box, which puts the box centre at
        // (6,6).
        float size = scaledLineThickness * 2 * scale;
        canvas.addArc(0, 0, size, size, 180, sweepAngle);
    }
}
