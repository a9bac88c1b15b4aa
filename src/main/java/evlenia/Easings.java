package evlenia;

import android.animation.TimeInterpolator;

/** Easing curves for the chart animator (ScaleAnimator). */
public final class Easings {
    public interface EasingInterpolator extends TimeInterpolator {
    }

    public static final EasingInterpolator LINEAR = input -> input;
}
