/*
 * Binds the battery screen's layout: every child it names is looked up once by id under a
 * ConstraintLayout root and kept as a final field. Callers inflate it, put getRoot() on screen and
 * then work with the title, description, the scan and completion animations, the result and health
 * views and the ad container.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.manage.file.battery.widget.BatteryHealthView;
import com.peltalio.browser.R;

public final class ActivityBatteryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LottieAnimationView scanAnimation;

  @NonNull
  public final LottieAnimationView completeAnimation;

  @NonNull
  public final View resultView;

  @NonNull
  public final BatteryHealthView healthView;

  @NonNull
  public final FrameLayout adContainer;

  public ActivityBatteryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // A missing id leaves its field null despite the @NonNull mark, since findViewById returns
    // null when nothing matches.
    this.titleText = rootView.findViewById(R.id.title_text);
    this.descriptionText = rootView.findViewById(R.id.description_text);
    this.scanAnimation = rootView.findViewById(R.id.scan_animation);
    this.completeAnimation = rootView.findViewById(R.id.complete_animation);
    this.resultView = rootView.findViewById(R.id.result_view);
    this.healthView = rootView.findViewById(R.id.health_view);
    this.adContainer = rootView.findViewById(R.id.ad_container);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast needs the layout's root element to be a ConstraintLayout; any other root throws
    // ClassCastException here.
    return new ActivityBatteryBinding((ConstraintLayout) inflater.inflate(R.layout.activity_battery, null, false));
  }
}
