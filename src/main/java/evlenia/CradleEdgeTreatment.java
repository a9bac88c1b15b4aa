/*
 * Draws one edge of a Material shape with a rounded notch (a cradle) around a floating button,
 * scaled by an interpolation factor. getEdgePath reads the fields set through the setters. With a
 * zero fabDiameter, or when the interpolated vertical offset reaches the cradle radius, it draws
 * one straight line. Otherwise it draws a line to the notch, a small fillet arc, the cradle (one
 * arc, or two arcs joined by a line when a separate fab vertical offset is set), a mirrored fillet
 * and a line to the end.
 */
package evlenia;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public class CradleEdgeTreatment extends EdgeTreatment implements Cloneable {
  public static final int ANGLE_LEFT = 180;
  
  public static final int ANGLE_UP = 270;
  
  public float cradleMargin;
  
  public float edgeRadius;
  
  public float cradleVerticalOffset;
  
  public static final int ANGLE_RIGHT = 90;
  
  public static final int ANGLE_STRAIGHT = 180;
  
  public float fabDiameter;
  
  /**
   * -1 means no separate fab vertical offset is set, which lets getEdgePath take the single-arc
   * path.
   */
  public float fabVerticalOffset = -1.0F;
  
  public float horizontalOffset;
  
  public static final float CRADLE_ANGLE_OFFSET = 1.75F;
  
  public CradleEdgeTreatment(float cradleMargin, float edgeRadius, float cradleVerticalOffset) {
    this.cradleMargin = cradleMargin;
    this.edgeRadius = edgeRadius;
    setCradleVerticalOffset(cradleVerticalOffset);
    this.horizontalOffset = 0.0F;
  }
  
  /**
   * Zero is accepted; only negative values are rejected.
   */
  public void setCradleVerticalOffset(@FloatRange(from = 0.0D) float cradleVerticalOffset) {
    if (cradleVerticalOffset < 0.0F)
      throw new IllegalArgumentException("cradleVerticalOffset must be positive."); 
    this.cradleVerticalOffset = cradleVerticalOffset;
  }
  
  @Override
  public void getEdgePath(float length, float center, float interpolation, @NonNull ShapePath shapePath) {
    // With no button diameter there is no notch, so the whole edge is one line.
    if (this.fabDiameter == 0.0F) {
      shapePath.lineTo(length, 0.0F);
      return;
    } 
    // Equals cradleMargin plus half of fabDiameter; for example, margin 8 and diameter 56 give 36.
    float cradleDiameter = (this.cradleMargin * 2.0F + this.fabDiameter) / 2.0F;
    float curveRadius = this.edgeRadius * interpolation;
    // x position of the notch centre: the edge centre shifted by horizontalOffset.
    float awayFromCenterTolerance = center + this.horizontalOffset;
    float cradleVerticalOffset = this.cradleVerticalOffset * interpolation;
    // At interpolation 0 this equals cradleDiameter, so the check below draws a straight edge; at
    // 1 it is just cradleVerticalOffset. For example, 36 with offset 0 at interpolation 0.5 gives
    // 18, a ratio of 0.5, so a notch is drawn.
    float verticalOffset = (1.0F - interpolation) * cradleDiameter + cradleVerticalOffset;
    if (verticalOffset / cradleDiameter >= 1.0F) {
      shapePath.lineTo(length, 0.0F);
      return;
    } 
    float cutoffAngle = this.fabVerticalOffset * interpolation;
    // Without a distinct fab offset the cradle is drawn as a single arc
    boolean shortcutEdges = (this.fabVerticalOffset == -1.0F || Math.abs(this.fabVerticalOffset * 2.0F - this.fabDiameter) < 0.1F);
    float extraAngle = 0.0F;
    // The single-arc path is also taken when twice the fab offset is within 0.1 of fabDiameter.
    // Otherwise the vertical offset is dropped to zero and the arc angle gains 1.75 degrees, the
    // value of CRADLE_ANGLE_OFFSET.
    if (!shortcutEdges) {
      verticalOffset = 0.0F;
      extraAngle = 1.75F;
    } 
    float leftCurveRadius = cradleDiameter + curveRadius;
    float leftArcVerticalOffset = verticalOffset + curveRadius;
    // Horizontal distance between the fillet circle's centre and the notch centre, by Pythagoras.
    // For example, 36+8=44 and 0+8=8 give sqrt(1936-64)≈43.27. The earlier ratio check keeps
    // verticalOffset below cradleDiameter, so the argument stays positive when curveRadius is not
    // negative.
    float distanceFromProjection = (float)Math.sqrt((leftCurveRadius * leftCurveRadius - leftArcVerticalOffset * leftArcVerticalOffset));
    float hangNotchStart = awayFromCenterTolerance - distanceFromProjection;
    float hangNotchEnd = awayFromCenterTolerance + distanceFromProjection;
    // Angle in degrees of the line between the two circle centres, measured from the vertical;
    // with the numbers above, atan(43.27/8)≈79.5, so the next line gives 10.5.
    float angleJunctionOffset = (float)Math.toDegrees(Math.atan((distanceFromProjection / leftArcVerticalOffset)));
    float angleAdjustedForExtraAngle = 90.0F - angleJunctionOffset + extraAngle;
    shapePath.lineTo(hangNotchStart, 0.0F);
    float diameter = curveRadius * 2.0F;
    // Fillet on a circle of radius curveRadius centred above the notch start; it starts at 270
    // degrees and sweeps up to the junction with the cradle.
    shapePath.addArc(hangNotchStart - curveRadius, 0.0F, hangNotchStart + curveRadius, diameter, 270.0F, angleJunctionOffset);
    if (shortcutEdges) {
      // With the example numbers this starts at 169.5 and sweeps -159 degrees, symmetric about 90,
      // ending where the right fillet begins.
      shapePath.addArc(awayFromCenterTolerance - cradleDiameter, -cradleDiameter - verticalOffset, awayFromCenterTolerance + cradleDiameter, cradleDiameter - verticalOffset, 180.0F - angleAdjustedForExtraAngle, 2.0F * angleAdjustedForExtraAngle - 180.0F);
    } else {
      // Two arcs, each half of the single-arc sweep, in boxes hangNotchMax wide anchored at the
      // cradle's left and right ends, joined by a straight line.
      float diameterFab = 2.0F * cutoffAngle;
      float diameterCradle = this.cradleMargin;
      float hangNotchMax = diameterFab + diameterCradle;
      shapePath.addArc(awayFromCenterTolerance - cradleDiameter, -(cutoffAngle + diameterCradle), awayFromCenterTolerance - cradleDiameter + hangNotchMax, diameterCradle + cutoffAngle, 180.0F - angleAdjustedForExtraAngle, (2.0F * angleAdjustedForExtraAngle - 180.0F) / 2.0F);
      shapePath.lineTo(awayFromCenterTolerance + cradleDiameter - (this.cradleMargin / 2.0F + cutoffAngle), diameterCradle + cutoffAngle);
      shapePath.addArc(awayFromCenterTolerance + cradleDiameter - hangNotchMax, -(cutoffAngle + diameterCradle), awayFromCenterTolerance + cradleDiameter, cutoffAngle + diameterCradle, 90.0F, -90.0F + angleAdjustedForExtraAngle);
    } 
    // Mirror of the first fillet, ending at 270 degrees back on the edge line.
    shapePath.addArc(hangNotchEnd - curveRadius, 0.0F, hangNotchEnd + curveRadius, diameter, 270.0F - angleJunctionOffset, angleJunctionOffset);
    shapePath.lineTo(length, 0.0F);
  }
  
  public void setHorizontalOffset(float horizontalOffset) {
    this.horizontalOffset = horizontalOffset;
  }
  
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  public float getHorizontalOffset() {
    return this.horizontalOffset;
  }
  
  public float getFabVerticalOffset() {
    return this.fabVerticalOffset;
  }
  
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  public float getFabDiameter() {
    return this.fabDiameter;
  }
  
  public float getCradleMargin() {
    return this.cradleMargin;
  }
  
  public float getEdgeRadius() {
    return this.edgeRadius;
  }
  
  public void setFabVerticalOffset(float fabVerticalOffset) {
    this.fabVerticalOffset = fabVerticalOffset;
  }
  
  public void setCradleMargin(float cradleMargin) {
    this.cradleMargin = cradleMargin;
  }
  
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  public void setFabDiameter(float fabDiameter) {
    this.fabDiameter = fabDiameter;
  }
  
  public float getCradleVerticalOffset() {
    return this.cradleVerticalOffset;
  }
  
  public void setEdgeRadius(float edgeRadius) {
    this.edgeRadius = edgeRadius;
  }
}
