/*
 * Material edge treatment that draws a straight edge with one triangular point at the given
 * center. The point's width and height both scale with interpolation.
 */
package evlenia;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

import androidx.annotation.NonNull;

public class TriangleEdgeShape extends EdgeTreatment {
    public final float amplitude;
    public final boolean inverted;

    public TriangleEdgeShape(float amplitude, boolean inverted) {
        this.amplitude = amplitude;
        this.inverted = inverted;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, @NonNull ShapePath shapePath) {
        shapePath.lineTo(center - amplitude * interpolation, 0.0F);
        // The apex sits at positive y when inverted and at negative y otherwise. For example,
        // amplitude 10 and interpolation 0.5 give a base from center-5 to center+5 with the apex
        // at 5 or -5.
        float offset = inverted ? amplitude * interpolation : -(amplitude * interpolation);
        shapePath.lineTo(center, offset);
        shapePath.lineTo(center + amplitude * interpolation, 0.0F);
        // Finishes the edge at its full length after the point.
        shapePath.lineTo(length, 0.0F);
    }
}
