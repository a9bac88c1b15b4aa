/*
 * Holds one keyframe of a LottieComposition: its start and end values, its frame range and an
 * easing. The easing is either one interpolator or separate x and y interpolators. Frame positions
 * are turned into 0–1 progress relative to the composition's start frame and duration. The
 * progress values and the numeric start and end values are computed lazily and cached, using
 * sentinel constants to mark a slot as not yet filled.
 */
package evlenia;

import com.airbnb.lottie.LottieComposition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

/**
 * Internal representation of an individual keyframe in a larger animation.
 * <p>
 * 关键帧
 */
public class Keyframe<T> {
    public final float startFrame;
    /**
     * Null means the keyframe runs to the end of the composition, so getEndProgress returns 1.
     */
    @Nullable
    public Float endFrame;

    @Nullable
    public final LottieComposition composition;

    @Nullable
    public final T startValue;
    @Nullable
    public T endValue;
    @Nullable
    public final Interpolator interpolator;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;

    // 内部缓存字段
    public float cachedStartValue = UNSET_FLOAT;
    public float cachedEndValueFloat = UNSET_FLOAT;
    public int cachedStartValueInt = UNSET_INT;
    public int cachedEndValueInt = UNSET_INT;

    /**
     * Float.MIN_VALUE marks the progress caches as not yet computed.
     */
    public float cachedStartProgress = Float.MIN_VALUE;
    public float cachedEndProgress = Float.MIN_VALUE;

    public PointF startPoint = null;
    public PointF endPoint = null;

    public static final float UNSET_FLOAT = -3.9876458E06F;
    public static final int UNSET_INT = 784923401;

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
            @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }


    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
            @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
            float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
            @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator,
            @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A constant keyframe with no composition and no interpolators. Its progress range is 0 to 1
     * and its frames span the whole float range.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * True only when all three interpolators are null, as in the single-value constructor.
     */
    public boolean isStaticKeyframe() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    /**
     * The range is half-open: the end progress itself belongs to the next keyframe.
     */
    public boolean containsProgress(@FloatRange(from = 0, to = 1) float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (cachedStartProgress == Float.MIN_VALUE) {
            // For a composition starting at frame 0 with 100 frames, startFrame 25 gives 0.25.
            cachedStartProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return cachedStartProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (cachedEndProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                cachedEndProgress = 1f;
            } else {
                // Built from the start progress plus the span: with the numbers above and endFrame
                // 75, this gives 0.25 + 50/100 = 0.75.
                float endProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                cachedEndProgress = endProgress + durationProgress;
            }
        }
        return cachedEndProgress;
    }

    public float getEndValueFloat() {
        if (cachedEndValueFloat == UNSET_FLOAT) {
            // Throws ClassCastException if endValue is not a Float, and NullPointerException when
            // unboxing null.
            cachedEndValueFloat = (Float) endValue;
        }
        return cachedEndValueFloat;
    }

    public float getStartValueFloat() {
        if (cachedStartValue == UNSET_FLOAT) {
            cachedStartValue = (Float) startValue;
        }
        return cachedStartValue;
    }

    public int getStartValueInt() {
        if (cachedStartValueInt == UNSET_INT) {
            // Like the float getters, this requires an Integer and fails on null or on any other
            // type.
            cachedStartValueInt = (Integer) startValue;
        }
        return cachedStartValueInt;
    }

    public int getEndValueInt() {
        if (cachedEndValueInt == UNSET_INT) {
            cachedEndValueInt = (Integer) endValue;
        }
        return cachedEndValueInt;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
