/*
 * Builds scale animations for views appearing in or disappearing from a ViewGroup, under the
 * ViewTransitionAnimator contract. Four factors (min, max, start, end) multiply the view's current
 * scale, and the reversed flag picks which pair of factors each direction uses. The enabled flag
 * gates only the appear path. Each animator puts the view back to its captured scale when it ends,
 * so repeated transitions do not compound.
 */
package evlenia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ScaleTransitionAnimator implements ViewTransitionAnimator {
    public float minScale;

    public float maxScale;

    public float startScale;

    public float endScale;

    /**
     * True, the no-argument default, grows in from minScale and out to maxScale; false shrinks in
     * from maxScale and out to minScale.
     */
    public boolean reversed;

    /**
     * Checked only by createAppearAnimator; disappear animations are built regardless of it.
     */
    public boolean enabled;

    public float getMinScale() {
        return this.minScale;
    }

    public float getMaxScale() {
        return this.maxScale;
    }

    public float getStartScale() {
        return this.startScale;
    }

    public float getEndScale() {
        return this.endScale;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setStartScale(float startScale) {
        this.startScale = startScale;
    }

    public void setEndScale(float endScale) {
        this.endScale = endScale;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Factors are relative to the scale at creation time: with a current scale of 2.0, factors 0.8
     * and 1.0 animate from 1.6 to 2.0.
     */
    public static Animator createScaleAnimator(View view, float fromFactor, float toFactor) {
        final float scaleX = view.getScaleX();
        final float scaleY = view.getScaleY();
        Animator animator =
                ObjectAnimator.ofPropertyValuesHolder(
                        view,
                        new PropertyValuesHolder[]{
                            PropertyValuesHolder.ofFloat(
                                View.SCALE_X, new float[]{scaleX * fromFactor, scaleX * toFactor}),
                            PropertyValuesHolder.ofFloat(
                                View.SCALE_Y, new float[]{scaleY * fromFactor, scaleY * toFactor})
                        });
        // Restore the view's original scale once the animation ends.
        animator.addListener(
                new AnimatorListenerAdapter() {
                    // Also runs after a cancel, since the framework calls onAnimationEnd then too.
                    @Override
                    public void onAnimationEnd(@NonNull Animator finished) {
                        // Resets to the scale captured when the animator was built, not to the
                        // last animated value; with a final factor of 1.0 the two coincide.
                        view.setScaleX(scaleX);
                        view.setScaleY(scaleY);
                    }
                });
        return animator;
    }

    @Override
    @Nullable
    public Animator createAppearAnimator(@NonNull ViewGroup group, @NonNull View view) {
        if (!this.enabled) {
            // Callers of the appear path must handle a null animator when the transition is
            // disabled.
            return null;
        } else {
            // With the defaults, reversed animates from 0.8 to 1.0 of the current scale, otherwise
            // from 1.1 to 1.0.
            return this.reversed
                    ? createScaleAnimator(view, this.minScale, this.endScale)
                    : createScaleAnimator(view, this.maxScale, this.startScale);
        }
    }

    @Override
    @Nullable
    public Animator createDisappearAnimator(@NonNull ViewGroup group, @NonNull View view) {
        // With the defaults, reversed animates from 1.0 to 1.1 of the current scale, otherwise
        // from 1.0 to 0.8.
        return this.reversed
                ? createScaleAnimator(view, this.startScale, this.maxScale)
                : createScaleAnimator(view, this.endScale, this.minScale);
    }

    /**
     * Start and end stay at 1.0, so appear animations finish and disappear animations begin at the
     * view's current scale.
     */
    public ScaleTransitionAnimator(boolean reversed) {
        this.minScale = 0.8F;
        this.maxScale = 1.1F;
        this.startScale = 1.0F;
        this.endScale = 1.0F;
        this.enabled = true;
        this.reversed = reversed;
    }

    public ScaleTransitionAnimator() {
        this(true);
    }
}
