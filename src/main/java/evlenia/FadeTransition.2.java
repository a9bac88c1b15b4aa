/*
 * Builds fade animations for a view by driving a 0-to-1 ValueAnimator and turning each progress
 * value into an alpha through LerpUtils.lerp over a window of the run. onAppear and onDisappear
 * pass mirrored bounds. Appearing fades from the view's alpha toward 0 inside the window from 0 to
 * alpha. Disappearing goes from 0 toward the view's alpha inside the window from alpha to 1. Both
 * restore the view's original alpha when the run ends.
 */
package evlenia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class FadeTransition implements Transition2 {
    /**
     * Used as the fraction of the run where the two fade windows meet, not as a target alpha.
     */
    public static final float DEFAULT_ALPHA = 0.35f;
    public float alpha = DEFAULT_ALPHA;

    /**
     * On every animation frame, the start and end alphas and the fraction window are handed to
     * LerpUtils.lerp along with the current progress. When the run ends, the view is set to
     * finalAlpha.
     */
    public static Animator createAlphaAnimator(
            final View view,
            final float startAlpha,
            final float endAlpha,
            @FloatRange(from = 0.0f, to = 1.0f) final float startFraction,
            @FloatRange(from = 0.0f, to = 1.0f) final float endFraction,
            final float finalAlpha) {
        // Runs from 0 to 1, so the animated value is a progress fraction on the same scale as
        // startFraction and endFraction.
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float animatedValue = (float)animation.getAnimatedValue();
                final float alpha = LerpUtils.lerp(startAlpha, endAlpha, startFraction, endFraction, animatedValue);
                view.setAlpha(alpha);
            }
        });
        // Android also calls onAnimationEnd after cancel(), so finalAlpha is applied even when the
        // fade is interrupted.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                view.setAlpha(finalAlpha);
            }
        });
        return animator;
    }

    @Nullable
    @Override
    public Animator onAppear(
            @NonNull final ViewGroup sceneRoot,
            @NonNull final View view) {
        // A fully transparent view is treated as opaque
        final float originalAlpha = view.getAlpha() == 0.0f ? 1.0f : view.getAlpha();

        // Example with the default 0.35 on a view whose alpha is 0: originalAlpha becomes 1, so
        // lerp gets start 1, end 0 and window 0 to 0.35, and the view is set back to 1 at the end.
        return createAlphaAnimator(
                view,
                originalAlpha,
                0.0f,
                0.0f,
                this.alpha,
                originalAlpha);
    }

    @Nullable
    @Override
    public Animator onDisappear(
            @NonNull final ViewGroup sceneRoot,
            @NonNull final View view) {
        // A fully transparent view is treated as opaque
        final float originalAlpha = view.getAlpha() == 0.0f ? 1.0f : view.getAlpha();

        // Mirror of onAppear: start 0, end originalAlpha, window from alpha to 1, so the default
        // window covers the last 65% of the run.
        return createAlphaAnimator(
                view,
                0.0f,
                originalAlpha,
                this.alpha,
                1.0f,
                originalAlpha);
    }

    /**
     * No clamping is done here; the value goes straight to lerp as a fraction bound, so callers
     * keep it in 0 to 1.
     */
    public void setAlpha(@FloatRange(from = 0.0f, to = 1.0f) final float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return this.alpha;
    }
}
