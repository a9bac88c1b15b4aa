/*
 * Builds slide animators for a child view. On appear, the view starts offset by the material
 * shared-axis slide distance and moves back to its current translation. On disappear, it moves
 * from its current translation out by that distance. The edge constant, fixed at construction,
 * picks the axis and the sign, and START and END flip under right-to-left layout. Each animator
 * puts the view's starting translation back when it ends, so repeated runs don't build up offsets.
 */
package evlenia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * OrientationConfig's primary animator on the X and Y axes (material's SlideDistanceProvider): slides an appearing view
 * in from the given edge and a disappearing one out towards it, by the shared-axis slide distance.
 */
public final class LinearLayoutBehavior implements ViewTransitionAnimator {
    /**
     * Must be Gravity LEFT, TOP, RIGHT, BOTTOM, START or END. Any other value is accepted here,
     * but both create methods then throw IllegalArgumentException.
     */
    public final int slideEdge;

    public LinearLayoutBehavior(int slideEdge) {
        this.slideEdge = slideEdge;
    }

    @Override
    public Animator createAppearAnimator(@NonNull ViewGroup parent, @NonNull View child) {
        // The distance is read from resources on every call, so it follows the current display
        // density.
        float distance = getSlideDistance(parent);
        float x = child.getTranslationX();
        float y = child.getTranslationY();
        // The direction is read from the parent, not the child, and it only changes the START and
        // END cases.
        boolean rtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL;
        switch (slideEdge) {
            case Gravity.LEFT:
                // Example: with a distance of 30 px and a translation of 0, X animates from 30 to
                // 0.
                return createAnimator(child, View.TRANSLATION_X, x + distance, x, x);
            case Gravity.TOP:
                return createAnimator(child, View.TRANSLATION_Y, y - distance, y, y);
            case Gravity.RIGHT:
                return createAnimator(child, View.TRANSLATION_X, x - distance, x, x);
            case Gravity.BOTTOM:
                return createAnimator(child, View.TRANSLATION_Y, y + distance, y, y);
            case Gravity.START:
                // Under left-to-right layout START behaves like LEFT, and under right-to-left it
                // behaves like RIGHT; END is the mirror of this.
                return createAnimator(child, View.TRANSLATION_X, rtl ? x - distance : x + distance, x, x);
            case Gravity.END:
                return createAnimator(child, View.TRANSLATION_X, rtl ? x + distance : x - distance, x, x);
            default:
                throw new IllegalArgumentException("Invalid slide direction: " + slideEdge);
        }
    }

    @Override
    public Animator createDisappearAnimator(@NonNull ViewGroup parent, @NonNull View child) {
        float distance = getSlideDistance(parent);
        float x = child.getTranslationX();
        float y = child.getTranslationY();
        boolean rtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL;
        switch (slideEdge) {
            case Gravity.LEFT:
                // Example: with a translation of 0 and a distance of 30, X animates from 0 to -30
                // and is then reset to 0 by the end listener.
                return createAnimator(child, View.TRANSLATION_X, x, x - distance, x);
            case Gravity.TOP:
                return createAnimator(child, View.TRANSLATION_Y, y, y + distance, y);
            case Gravity.RIGHT:
                return createAnimator(child, View.TRANSLATION_X, x, x + distance, x);
            case Gravity.BOTTOM:
                return createAnimator(child, View.TRANSLATION_Y, y, y - distance, y);
            case Gravity.START:
                // The signs are the reverse of the appear case, so a START view leaves moving the
                // same way it would have arrived.
                return createAnimator(child, View.TRANSLATION_X, x, rtl ? x + distance : x - distance, x);
            case Gravity.END:
                return createAnimator(child, View.TRANSLATION_X, x, rtl ? x - distance : x + distance, x);
            default:
                throw new IllegalArgumentException("Invalid slide direction: " + slideEdge);
        }
    }

    /**
     * getDimensionPixelSize rounds the dp dimension to whole pixels and keeps a nonzero value at
     * least 1.
     */
    public static float getSlideDistance(ViewGroup parent) {
        return parent.getResources().getDimensionPixelSize(com.google.android.material.R.dimen.mtrl_transition_shared_axis_slide_distance);
    }

    /** Animates the translation from start to end, then puts the view back at its original translation. */
    public static Animator createAnimator(final View view, final Property<View, Float> property, float start, float end, final float original) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, start, end);
        // Animator.cancel also calls onAnimationEnd, so the reset runs on cancel too, and a
        // disappeared view isn't left stranded at its offset.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                property.set(view, original);
            }
        });
        return animator;
    }
}
