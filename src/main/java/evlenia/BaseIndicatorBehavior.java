/*
 * A Visibility transition that, for each appearing or disappearing view, asks a primary and an
 * optional secondary ViewTransitionAnimator for animators and plays those it gets at the same time
 * in one AnimatorSet. Before returning the set, createAnimator passes the theme attributes its
 * subclass names for duration and easing to TransitionUtils, with getShowInterpolator as the
 * fallback easing.
 */
package evlenia;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * material's MaterialVisibility (package-private in material): a Visibility transition that plays a primary and a
 * secondary ViewTransitionAnimator together, its duration and easing taken from the theme attributes its subclasses
 * name (IndicatorBehavior, OrientationConfig) where the transition sets none itself.
 */
public abstract class BaseIndicatorBehavior<P extends ViewTransitionAnimator> extends Visibility {
    public final P primaryAnimatorProvider;
    @Nullable
    public final ViewTransitionAnimator secondaryAnimatorProvider;

    /**
     * The secondary provider may be null; addAnimator then skips it.
     */
    public BaseIndicatorBehavior(P primaryAnimatorProvider, @Nullable ViewTransitionAnimator secondaryAnimatorProvider) {
        this.primaryAnimatorProvider = primaryAnimatorProvider;
        this.secondaryAnimatorProvider = secondaryAnimatorProvider;
    }

    /** The easing used when the theme's easing attribute gives none. */
    @NonNull
    public TimeInterpolator getShowInterpolator(boolean appearing) {
        return AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
    }

    /** The theme attribute of the duration. */
    @AttrRes
    public int getIndicatorColorAttr(boolean appearing) {
        // Subclasses override this to name a duration attribute; appearing tells which direction
        // is being built.
        return TransitionUtils.NO_ATTR;
    }

    /** The theme attribute of the easing. */
    @AttrRes
    public int getTrackColorAttr(boolean appearing) {
        return TransitionUtils.NO_ATTR;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimator(sceneRoot, view, true);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimator(sceneRoot, view, false);
    }

    public final Animator createAnimator(ViewGroup sceneRoot, View view, boolean appearing) {
        List<Animator> animators = new ArrayList<>();
        addAnimator(animators, primaryAnimatorProvider, sceneRoot, view, appearing);
        addAnimator(animators, secondaryAnimatorProvider, sceneRoot, view, appearing);
        // Duration and easing are set on this transition each time an animator is built, so they
        // follow the attributes of the current direction.
        TransitionUtils.applyDuration(this, sceneRoot.getContext(), getIndicatorColorAttr(appearing));
        TransitionUtils.applyInterpolator(this, sceneRoot.getContext(), getTrackColorAttr(appearing), getShowInterpolator(appearing));
        // playTogether starts every collected animator at once; when no provider gives one, the
        // set is empty.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    public static void addAnimator(List<Animator> animators, @Nullable ViewTransitionAnimator provider, ViewGroup sceneRoot, View view, boolean appearing) {
        // Skips a missing provider here and, below, a provider that gives no animator for this
        // direction, so the list holds only real animators.
        if (provider == null) {
            return;
        }
        // appearing picks the provider's appear or disappear animator for the same view and scene
        // root.
        Animator animator = appearing ? provider.createAppearAnimator(sceneRoot, view) : provider.createDisappearAnimator(sceneRoot, view);
        if (animator != null) {
            animators.add(animator);
        }
    }
}
