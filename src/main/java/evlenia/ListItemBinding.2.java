/*
 * Holds typed references to the root and nineteen child views of one list-item layout, found by
 * resource ID. The static inflate methods build the view tree from Res.Layouts.listItem and hand
 * it to bind, which looks up every child and passes them to the constructor. bind can also be
 * called on a view inflated elsewhere. A binding is created only when all twenty views are
 * present, because bind throws on the first missing ID.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView counterText;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references as one, so changing
   * this view's visibility affects those views rather than a container.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  /**
   * This is the inflated root itself, cast in bind rather than looked up by ID, and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Like firstGroup, this is a ConstraintLayout Group whose visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView detailText;

  /**
   * Parameters follow the lookup order in bind, not the field order above. bind passes arguments
   * by position, and seven TextViews and four ConstraintLayouts are among them, so moving a
   * parameter could swap same-typed views with no compile error.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull View dividerView, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout bodyLayout,
      @NonNull TextView counterText, @NonNull ImageView thumbnailImage,
      @NonNull TextView extraText, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull View separatorView,
      @NonNull TextView detailText, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull TextView actionText, @NonNull ConstraintLayout actionLayout,
      @NonNull TextView footerText) {
    // rootView is stored as rootLayout, and every other argument goes to the field of the same
    // name.
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.bodyLayout = bodyLayout;
    this.counterText = counterText;
    this.thumbnailImage = thumbnailImage;
    this.extraText = extraText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.separatorView = separatorView;
    this.detailText = detailText;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.actionText = actionText;
    this.actionLayout = actionLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same instance bind received, narrowed to ConstraintLayout, which the
    // ViewBinding return type allows.
    return rootLayout;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so a given parent still supplies layout params,
    // and it is attached by hand when asked. attachToParent true requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(Res.Layouts.listItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases, so a layout lacking any expected ID fails here.
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed. Normal completion cannot reach the code after the block, because the block ends in a
    // return.
    missingId: {
      // ViewBindings.findChildViewById searches beneath the root, not the root itself, so each
      // child may sit at any depth below it.
      id = Res.Ids.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Res.Ids.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = Res.Ids.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Res.Ids.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Res.Ids.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = Res.Ids.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Res.Ids.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = Res.Ids.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = Res.Ids.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = Res.Ids.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = Res.Ids.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = Res.Ids.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = Res.Ids.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = Res.Ids.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = Res.Ids.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = Res.Ids.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = Res.Ids.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = Res.Ids.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = Res.Ids.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new ListItemBinding((ConstraintLayout) rootView, iconImage, dividerView, titleText,
          contentLayout, headerLayout, subtitleText, bodyLayout, counterText, thumbnailImage,
          extraText, leftLayout, rightLayout, separatorView, detailText, firstGroup, secondGroup,
          actionText, actionLayout, footerText);
    }
    // getResourceName turns the failed ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the StringDecoder
    // result followed by the resource name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
