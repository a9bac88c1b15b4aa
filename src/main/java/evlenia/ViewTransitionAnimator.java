/*
 * Contract for supplying animators when a child view appears in or disappears from a parent;
 * either method may return null to indicate no animator.
 */
package evlenia;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ViewTransitionAnimator {

  @Nullable
  Animator createAppearAnimator(@NonNull ViewGroup parent,
      @NonNull View child);

  @Nullable
  Animator createDisappearAnimator(@NonNull ViewGroup parent,
      @NonNull View child);
}
