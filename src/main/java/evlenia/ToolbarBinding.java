/*
 * Binds the turbo clean toolbar's root ConstraintLayout and looks up its four children by resource
 * id once, in the constructor. Callers then read the public fields instead of searching the view
 * tree again. getRoot hands back the same root that was passed in.
 */
package evlenia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.peltalio.browser.R;

/** The included layout turbo_clean_toolbar inside turbo_clean_scanned (TurboCleanScannedBinding binds it). */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView resultAnimation;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so a widget of any kind with this id fits.
   */
  @NonNull
  public final View cleanButton;

  public ToolbarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.resultAnimation = rootView.findViewById(R.id.result_animation);
    this.iconView = rootView.findViewById(R.id.icon_view);
    this.titleText = rootView.findViewById(R.id.title_text);
    this.cleanButton = rootView.findViewById(R.id.clean_button);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new ToolbarBinding((ConstraintLayout) rootView);
  }
}
