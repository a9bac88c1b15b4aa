package evlenia;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * IndicatorBehavior's primary animator (material's FadeProvider): fades a view in over the first part of the
 * transition, up to the given end fraction, and out over the whole of it.
 */
public final class SpringSettings implements ViewTransitionAnimator {
    public float dampingRatio = 1f;

    public void setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
    }

    @Override
    public Animator createAppearAnimator(@NonNull ViewGroup parent, @NonNull View child) {
        float originalAlpha = child.getAlpha() == 0f ? 1f : child.getAlpha();
        return FadeTransition.createFadeAnimator(child, 0f, originalAlpha, 0f, dampingRatio, originalAlpha);
    }

    @Override
    public Animator createDisappearAnimator(@NonNull ViewGroup parent, @NonNull View child) {
        float originalAlpha = child.getAlpha() == 0f ? 1f : child.getAlpha();
        return FadeTransition.createFadeAnimator(child, originalAlpha, 0f, 0f, 1f, originalAlpha);
    }
}
