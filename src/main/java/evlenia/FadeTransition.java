/*
 * Supplies fade animators for Material platform visibility transitions. Appear and disappear both
 * build a ValueAnimator running from 0 to 1, and each frame turns its progress into the view's
 * alpha. At the end the animator resets the view to the alpha it had at the start.
 */
package evlenia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.material.transition.platform.VisibilityAnimatorProvider;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class FadeTransition implements VisibilityAnimatorProvider {

    /**
     * Used as the end of the progress window in createDisappear: 1.0 spreads the fade over the
     * whole animation, and 0.5 finishes it halfway.
     */
    public float alpha = 1.0f;

    public static Animator createFadeAnimator(final View target, final float alphaIn, final float alphaOut,
        @FloatRange(from = 0.0, to = 1.0) final float startTime,
        @FloatRange(from = 0.0, to = 1.0) final float endTime, final float finalAlpha) {
        final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final float animationProgress = (Float) animation.getAnimatedValue();
                // The animator's 0–1 progress, the startTime/endTime window and the two alpha
                // values go to TransitionUtils.interpolateFloatUnclamped to give each frame's
                // alpha.
                target.setAlpha(TransitionUtils.interpolateFloatUnclamped(alphaIn, alphaOut,
                        startTime, endTime, animationProgress));
            }
        });
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // onAnimationEnd also runs after a cancel, so the view always ends at finalAlpha.
                target.setAlpha(finalAlpha);
            }
        });
        return fadeAnimator;
    }

    @Nullable
    @Override
    public Animator createAppear(@NonNull final ViewGroup sceneRoot, @NonNull final View view) {
        // An alpha of exactly 0 is treated as 1, so a transparent view still fades against full
        // opacity; for example, 0.4 stays 0.4.
        final float currentAlpha = view.getAlpha() == 0.0f ? 1.0f : view.getAlpha();

        return createFadeAnimator(view, currentAlpha, 0.0f, 0.0f, 1.0f, currentAlpha);

    }

    @Nullable
    @Override
    public Animator createDisappear(@NonNull final ViewGroup sceneRoot, @NonNull final View view) {
        final float currentAlpha = view.getAlpha() == 0.0f ? 1.0f : view.getAlpha();

        // With alpha 0.5 the rise from 0 to currentAlpha ends at half the progress, and the value
        // is held from there to the end.
        return createFadeAnimator(view, 0.0f, currentAlpha, 0.0f, alpha, currentAlpha);
    }

    public void setAlpha(final float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
