/*
 * A view binding for a ConstraintLayout root that holds one Lottie animation view. bind wraps an
 * inflated view, and the constructor looks up the child once.
 */
package evlenia;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.peltalio.browser.R;

/** The included layout turbo_clean_info inside turbo_clean_scanned (TurboCleanScannedBinding binds it). */
public final class ScanInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView resultAnimation;

  public ScanInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null when the layout has no view with this id.
    this.resultAnimation = rootView.findViewById(R.id.result_animation);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanInfoBinding bind(@NonNull View rootView) {
    // The view is cast, so a root that is not a ConstraintLayout throws ClassCastException.
    return new ScanInfoBinding((ConstraintLayout) rootView);
  }
}
