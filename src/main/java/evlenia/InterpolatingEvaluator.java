/*
 * Lottie value callback that yields a value between a fixed start and end for each frame: the
 * frame's overall progress passes through the interpolator, and the eased fraction goes to the
 * subclass's interpolate. The two-argument constructor uses linear easing, so the fraction equals
 * the progress.
 */
package evlenia;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public abstract class InterpolatingEvaluator<T> extends LottieValueCallback<T> {

    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;

    public InterpolatingEvaluator(T startValue, T endValue) {
        this(startValue, endValue, new LinearInterpolator());
    }

    /**
     * With overshooting interpolators the fraction can fall outside 0 to 1.
     */
    public abstract T interpolate(T startValue, T endValue, float fraction);

    public InterpolatingEvaluator(
            T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    @Override
    public T getValue(LottieFrameInfo<T> from) {
        final float f = interpolator.getInterpolation(from.getOverallProgress());
        return interpolate(startValue, endValue, f);
    }
}
