/*
 * A Lottie value callback for point properties. It returns the point interpolated between
 * keyframes, shifted by a fixed offset. The offset is the callback's static value, supplied
 * through the constructor or setValue. getValue reuses a single PointF for every frame.
 */
package evlenia;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class PointFEvaluator extends LottieValueCallback<PointF> {
    /**
     * getValue overwrites this shared result on each call, so a caller must copy it to keep a
     * value past the next frame.
     */
    public final PointF point = new PointF();

    public PointFEvaluator() { }

    public PointFEvaluator(@NonNull PointF value) {
        super(value);
    }

    public PointF getRequiredValue(LottieFrameInfo<PointF> keyframeInfo) {
        Object value = this.value;
        if (value == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
        }
        return (PointF) value;
    }

    // Interpolates between the start and end points, then shifts by the required value.
    @Override public final PointF getValue(LottieFrameInfo<PointF> keyframeInfo) {
        // Both axes use the same interpolated progress. Example: start (0,0), end (10,20) and
        // progress 0.5 give (5,10), and an offset of (1,1) then returns (6,11).
        point.set(
                MiscUtils.lerp(
                        keyframeInfo.getStartValue().x, keyframeInfo.getEndValue().x, keyframeInfo.getInterpolatedKeyframeProgress()),
                MiscUtils.lerp(
                        keyframeInfo.getStartValue().y, keyframeInfo.getEndValue().y, keyframeInfo.getInterpolatedKeyframeProgress()));
        PointF offsetValue = getRequiredValue(keyframeInfo);
        point.offset(offsetValue.x, offsetValue.y);
        return point;
    }
}
