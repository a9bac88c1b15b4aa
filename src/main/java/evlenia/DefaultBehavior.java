package evlenia;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * OrientationConfig's secondary animator (material's FadeThroughProvider): the outgoing view fades out over the first
 * 35% of the transition, the incoming one fades in over the rest.
 */
public final class DefaultBehavior implements ViewTransitionAnimator {
    public static final float FADE_THROUGH_THRESHOLD = 0.35f;

    @Override
    public Animator createAppearAnimator(@NonNull ViewGroup parent, @NonNull View child) {
        float originalAlpha = child.getAlpha() == 0f ? 1f : child.getAlpha();
        return FadeTransition.createFadeAnimator(child, 0f, originalAlpha, FADE_THROUGH_THRESHOLD, 1f, originalAlpha);
    }

    @Override
    public Animator createDisappearAnimator(@NonNull ViewGroup parent, @NonNull View child) {
        float originalAlpha = child.getAlpha() == 0f ? 1f : child.getAlpha();
        return FadeTransition.createFadeAnimator(child, originalAlpha, 0f, 0f, FADE_THROUGH_THRESHOLD, originalAlpha);
    }
}
