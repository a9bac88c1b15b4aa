/*
 * Connects an inflated layout to typed fields. inflate builds the view tree from R.layout.a and
 * hands its root to bind. bind looks up four child views by id and throws as soon as one is
 * absent, so a returned binding always has every field set. The root must be a RelativeLayout,
 * because bind casts it. Callers add getRoot to the screen and reach the child views through the
 * public fields.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.peltalio.browser.R;
import com.peltalio.browser.view.RatioLinearLayout;

public final class DefaultBrowserBinding implements ViewBinding {

  /** The set default LottieAnimationView. */
  @NonNull public final LottieAnimationView lottieView;
 /** The set default RatioLinearLayout. */
  @NonNull public final RatioLinearLayout lottieLayout;

  /** The set default TextView. */
  @NonNull public final TextView defaultText;

  /** The set default FrameLayout. */
  @NonNull public final FrameLayout viewGuide;

  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull public final RelativeLayout rootView;

  public DefaultBrowserBinding(
      @NonNull RelativeLayout rootView,

      @NonNull LottieAnimationView defaultBrowserLottieView,
      @NonNull RatioLinearLayout lottileRl,
      @NonNull TextView setDefaultText,
      @NonNull FrameLayout viewGuide) {
    this.rootView = rootView;

    this.lottieView = defaultBrowserLottieView;
    this.lottieLayout = lottileRl;
    this.defaultText = setDefaultText;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned tree is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultBrowserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A given parent only supplies layout params, and the root is
    // added by hand afterwards. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultBrowserBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the lookup that failed, so the error path can name
    // that view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below instead of returning
    // a partly filled binding.
    missingId:
    {

      id = R.id.kw;
      LottieAnimationView defaultBrowserLottieView = ViewBindings.findChildViewById(rootView, R.id.kw);
      if (defaultBrowserLottieView == null) {
        break missingId;
      }
      id = R.id.xk;
      RatioLinearLayout lottileRl = ViewBindings.findChildViewById(rootView, R.id.xk);
      if (lottileRl == null) {
        break missingId;
      }
      id = R.id.a6i;
      TextView setDefaultText = ViewBindings.findChildViewById(rootView, R.id.a6i);
      if (setDefaultText == null) {
        break missingId;
      }
      id = R.id.ahk;
      FrameLayout viewGuide = ViewBindings.findChildViewById(rootView, R.id.ahk);
      if (viewGuide == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DefaultBrowserBinding(
          (RelativeLayout) rootView,
          defaultBrowserLottieView,
          lottileRl,
          setDefaultText,
          viewGuide);
    }
    // Turns the numeric id into its resource name and appends it to a decoded prefix to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
                    new byte[]{}).concat(missingId));
  }
}
