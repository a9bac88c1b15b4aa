/*
 * Binds the views of layout R.layout.jj to typed final fields. inflate creates the view tree and
 * hands it to bind, which looks up four children by ID in a fixed order and builds the binding
 * only when all of them are found. A missing child ends the lookup early and is reported by its
 * resource name in a NullPointerException. getRoot returns the ConstraintLayout passed to the
 * constructor.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.peltalio.browser.R;

public final class LoadingStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dateEmptyLayout;

  @NonNull
  public final LinearLayout netErrorLayout;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final TextView tvReload;

  public LoadingStateBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llDateEmpty,
      @NonNull LinearLayout llNetError, @NonNull LottieAnimationView loadingLottie,
      @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.dateEmptyLayout = llDateEmpty;
    this.netErrorLayout = llNetError;
    this.loadingLottie = loadingLottie;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so its layout params apply to the root.
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.jj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingStateBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.wc;
      LinearLayout llDateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llDateEmpty == null) {
        break missingId;
      }

      id = R.id.wm;
      LinearLayout llNetError = ViewBindings.findChildViewById(rootView, id);
      if (llNetError == null) {
        break missingId;
      }

      id = R.id.wz;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.afe;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other view type fails this cast.
      return new LoadingStateBinding((ConstraintLayout) rootView, llDateEmpty, llNetError, loadingLottie,
          tvReload);
    }
    // Reached only through a break; getResourceName turns the failing ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
