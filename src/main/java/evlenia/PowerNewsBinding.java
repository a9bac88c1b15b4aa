/*
 * Gives typed access to the four children of layout R.layout.y: an ad card container, a close
 * ImageView, a RecyclerView and a title TextView. bind resolves each by ID in that order, stops at
 * the first absent one and throws a NullPointerException ending with that ID's resource name. When
 * all four resolve, it wraps them with the root. Both inflate overloads first produce the view
 * tree and then finish through bind.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;
import com.peltalio.browser.view.HomeNativeAdCardView;

public final class PowerNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeNativeAdCardView adContainer;

  @NonNull
  public final ImageView powerNewsClose;

  @NonNull
  public final RecyclerView powerNewsList;

  @NonNull
  public final TextView powerNewsTitle;

  public PowerNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeNativeAdCardView powerNewsAdContainer, @NonNull ImageView powerNewsClose,
      @NonNull RecyclerView powerNewsList, @NonNull TextView powerNewsTitle) {
    this.rootView = rootView;
    this.adContainer = powerNewsAdContainer;
    this.powerNewsClose = powerNewsClose;
    this.powerNewsList = powerNewsList;
    this.powerNewsTitle = powerNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply to the
    // root. The root is added to parent afterwards only if attachToParent is set, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerNewsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break out of missingId, it still holds the ID
    // that was not found.
    int id;
    missingId: {
      id = R.id.a2y;
      HomeNativeAdCardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.a2z;
      ImageView powerNewsClose = ViewBindings.findChildViewById(rootView, id);
      if (powerNewsClose == null) {
        break missingId;
      }

      id = R.id.a30;
      RecyclerView powerNewsList = ViewBindings.findChildViewById(rootView, id);
      if (powerNewsList == null) {
        break missingId;
      }

      id = R.id.a31;
      TextView powerNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (powerNewsTitle == null) {
        break missingId;
      }

      // All four children were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PowerNewsBinding((ConstraintLayout) rootView, adContainer, powerNewsClose,
          powerNewsList, powerNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
