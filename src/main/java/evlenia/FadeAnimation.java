/*
 * Fades a view from a set start alpha up to fully opaque over 300 ms at constant speed. The
 * no-argument constructor passes mask 1 to the three-argument constructor, so the start value
 * becomes 0.0.
 */
package evlenia;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class FadeAnimation implements ViewAnimation {

    public static final float DEFAULT_START_ALPHA = 0.0F;
    @NeverNull
    public static final Companion Companion = new Companion(null);
    public final float startValue;

    @WithOverloads
    public FadeAnimation() {
        this(0.0f, 1, null);
    }

    @WithOverloads
    public FadeAnimation(float f) {
        this.startValue = f;
    }

    // Bit 0 of the mask selects the default start value.
    public FadeAnimation(float f, int i, ConstructorMarker marker) {
        this((i & 1) != 0 ? 0.0F : f);
    }

    @Override
    @NeverNull
    public Animator[] createAnimators(@NeverNull View view) {
        // The start value is set explicitly rather than read from the view, so with startValue 0.5
        // the view first shows at half opacity and then rises to 1.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", this.startValue, 1f);
        animator.setDuration(300L);
        animator.setInterpolator(new LinearInterpolator());
        return new Animator[]{animator};
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
