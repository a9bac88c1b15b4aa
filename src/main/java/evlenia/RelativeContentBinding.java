/*
 * Binds the views of the relative_content layout to typed final fields. An inflate overload
 * inflates the layout, or a caller passes an existing root to bind. bind finds ten children by id,
 * stopping at the first one that is absent and reporting its resource name in a
 * NullPointerException. Only when every lookup succeeds does bind cast the root to RelativeLayout
 * and call the constructor, so a returned binding never holds a null view.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class RelativeContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout upperLayout;

  @NonNull
  public final TextView upperLabel;

  @NonNull
  public final RelativeLayout lowerLayout;

  @NonNull
  public final TextView lowerLabel;

  @NonNull
  public final ImageView lowerIcon;

  @NonNull
  public final TextView footerLabel;

  /**
   * Assigns the views unchecked; the guarantee that none is null comes from bind.
   */
  public RelativeContentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull TextView primaryLabel, @NonNull TextView secondaryLabel, @NonNull ImageView iconImage,
      @NonNull RelativeLayout upperLayout, @NonNull TextView upperLabel, @NonNull RelativeLayout lowerLayout,
      @NonNull TextView lowerLabel, @NonNull ImageView lowerIcon, @NonNull TextView footerLabel) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.iconImage = iconImage;
    this.upperLayout = upperLayout;
    this.upperLabel = upperLabel;
    this.lowerLayout = lowerLayout;
    this.lowerLabel = lowerLabel;
    this.lowerIcon = lowerIcon;
    this.footerLabel = footerLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false limits the parent's role to supplying layout params; any attach happens with
    // addView below, and bind runs on the same root in both cases.
    View root = inflater.inflate(R.layout.relative_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break the variable holds the id that
      // failed. Because of the fixed order, when several views are missing the earliest one in
      // this sequence is reported.
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.primary_label;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.secondary_label;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.upper_layout;
      RelativeLayout upperLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperLayout == null) {
        break missingId;
      }

      id = R.id.upper_label;
      TextView upperLabel = ViewBindings.findChildViewById(rootView, id);
      if (upperLabel == null) {
        break missingId;
      }

      id = R.id.lower_layout;
      RelativeLayout lowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowerLayout == null) {
        break missingId;
      }

      id = R.id.lower_label;
      TextView lowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowerLabel == null) {
        break missingId;
      }

      id = R.id.lower_icon;
      ImageView lowerIcon = ViewBindings.findChildViewById(rootView, id);
      if (lowerIcon == null) {
        break missingId;
      }

      id = R.id.footer_label;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // The root's type is checked only here, after all ten lookups. A root with every id present
      // that is not a RelativeLayout therefore fails with a ClassCastException.
      return new RelativeContentBinding((RelativeLayout) rootView, frameContainer, primaryLabel,
          secondaryLabel, iconImage, upperLayout, upperLabel, lowerLayout, lowerLabel, lowerIcon,
          footerLabel);
    }
    // Turns the failed numeric id into its full resource name, such as
    // com.peltalio.browser:id/lower_icon when that view is absent, and appends it to the decoded
    // text as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCodec.decode(new byte[]{}, 
        new byte[]{}).concat(missingId));
  }
}
