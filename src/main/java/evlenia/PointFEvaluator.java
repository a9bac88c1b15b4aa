package evlenia;

import android.graphics.PointF;

import androidx.annotation.NonNull;

public class PointFEvaluator extends FrameValueCallback<PointF> {
    public final PointF point = new PointF();

    public PointFEvaluator() { }

    public PointFEvaluator(@NonNull PointF value) {
        super(value);
    }

    public PointF getRequiredValue(KeyframeInfo<PointF> keyframeInfo) {
        Object value = this.value;
        if (value == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
        }
        return (PointF) value;
    }

    // Interpolates between the start and end points, then shifts by the required value.
    @Override public final PointF getValue(KeyframeInfo<PointF> keyframeInfo) {
        point.set(
                LerpUtils.lerp(
                        keyframeInfo.getStartValue().x, keyframeInfo.getEndValue().x, keyframeInfo.getInterpolatedProgress()),
                LerpUtils.lerp(
                        keyframeInfo.getStartValue().y, keyframeInfo.getEndValue().y, keyframeInfo.getInterpolatedProgress()));
        PointF offsetValue = getRequiredValue(keyframeInfo);
        point.offset(offsetValue.x, offsetValue.y);
        return point;
    }
}
