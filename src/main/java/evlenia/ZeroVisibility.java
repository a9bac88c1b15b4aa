/*
 * Supplies a Visibility transition that returns a trivial animator for both appearing and
 * disappearing views.
 */
package evlenia;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

/**
 * Visibility transition whose appear and disappear animators animate nothing.
 */
public final class ZeroVisibility extends Visibility {
    @Override
    public @NonNull Animator onAppear(@NonNull ViewGroup sceneRoot, @NonNull View view,
                                      @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        // The animator is built from the single value 0 and gets no target or update listener
        // here, so it changes nothing on the view.
        return ValueAnimator.ofFloat(0f);
    }

    @Override
    public @NonNull Animator onDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view,
                                         @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        // Disappearing views get the same kind of animator as appearing ones.
        return ValueAnimator.ofFloat(0f);
    }
}
