package evlenia;

import com.google.android.material.shape.ShapePath;

import androidx.annotation.NonNull;

/** The cut corner: a straight line across the corner where RoundedCornerRenderer draws an arc. */
public class AlternateShapeRenderer extends ShapeRenderer {

    @Override
    public void drawAtScale(@NonNull ShapePath shape, float angle, float interpolation, float radius) {
        shape.reset(0, radius * interpolation, 180, 180 - angle);
        shape.lineTo(
                (float) (Math.sin(Math.toRadians(angle)) * radius * interpolation),
                (float) (Math.sin(Math.toRadians(90 - angle)) * radius * interpolation));
    }
}
