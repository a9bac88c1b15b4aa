/*
 * View binding for the loading layout: it inflates the layout and looks up one required Lottie
 * view. The root LinearLayout is stored twice, as rootView and as container, so both fields refer
 * to the same object. bind fails with a NullPointerException naming the resource when the progress
 * view is absent.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.peltalio.browser.R;

/**
 * Instances come from bind, directly or through inflate.
 */
@SuppressWarnings({"unused", "RedundantSuppression", "ConstantConditions"})
public final class LoadingBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LottieAnimationView progress;

  @NonNull public final LinearLayout container;

  // In bind, rootView and container receive the same object.
  public LoadingBinding(
      @NonNull LinearLayout rootView,
      @NonNull LottieAnimationView progress,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.progress = progress;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the root to the parent itself if asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static LoadingBinding bind(@NonNull View rootView) {
    // R.id.progress is the only id this binding requires.
    int id = R.id.progress;
    LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
    if (progress == null) {
      // The resource name of the missing id goes into the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

    // The root layout doubles as the container.
    LinearLayout container = (LinearLayout) rootView;
    // The same LinearLayout is passed as both the root and the container, so changes made through
    // either field show in both.
    return new LoadingBinding(container, progress, container);
  }
}
