/*
 * Progress indicator behavior with fixed settings. Two static factories build a spring setting
 * with damping ratio 0.3 and a scale transition with a minimum scale of 0.8 that is not reversed,
 * and both go to the base constructor. The color attributes and the show interpolator are fixed
 * and ignore their arguments.
 */
package evlenia;

import android.animation.TimeInterpolator;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

import com.google.android.material.animation.AnimationUtils;

/**
 * Behavior built from a spring setting and a scale transition, with fixed theme attributes.
 */
public final class IndicatorBehavior extends BaseIndicatorBehavior<SpringSettings> {

    public static final float DAMPING_RATIO = 0.3F;
    public static final float MIN_SCALE = 0.8F;

    @AttrRes
    public static final int ACTIVE_COLOR_ATTR = Res.AttrIds.ACTIVE_COLOR;

    @AttrRes
    public static final int INACTIVE_COLOR_ATTR = Res.AttrIds.INACTIVE_COLOR;

    @AttrRes
    public static final int TRACK_COLOR_ATTR = Res.AttrIds.TRACK_COLOR;

    public IndicatorBehavior() {
        // The factories are static because instance methods cannot be called before super returns.
        super(createSpringForce(), createScaleTransition());
    }

    public static ViewTransitionAnimator createScaleTransition() {
        // 设置动画
        ScaleTransitionAnimator scaleViewTransition = new ScaleTransitionAnimator();
        // setReversed(false) and setMinScale are set before the transition is returned, so the
        // base class gets it fully configured.
        scaleViewTransition.setReversed(false);
        scaleViewTransition.setMinScale(MIN_SCALE);
        return scaleViewTransition;
    }

    public static SpringSettings createSpringForce() {
        // 设置弹簧力
        SpringSettings indicatorSpringForce = new SpringSettings();
        indicatorSpringForce.setDampingRatio(DAMPING_RATIO);
        return indicatorSpringForce;
    }

    @NonNull
    @Override
    public TimeInterpolator getShowInterpolator(boolean animate) {
        // The same interpolator is returned whether or not animate is set.
        return AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
    }

    @Override
    @AttrRes
    public int getTrackColorAttr(boolean isRounded) {
        // isRounded is ignored; the track always uses one attribute.
        return TRACK_COLOR_ATTR;
    }

    @Override
    @AttrRes
    public int getIndicatorColorAttr(boolean active) {
        // For example, active true gives ACTIVE_COLOR_ATTR and false gives INACTIVE_COLOR_ATTR.
        return active ? ACTIVE_COLOR_ATTR : INACTIVE_COLOR_ATTR;
    }
}
