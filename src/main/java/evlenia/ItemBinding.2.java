/*
 * View binding for the item layout: it inflates the layout, looks up each required child view by
 * id and keeps them as final fields. Both inflate overloads end in bind, which checks the ids in a
 * fixed order and fails on the first one not found. The root view must be a ConstraintLayout,
 * since bind casts it without a check. After construction every field refers to a view inside the
 * tree returned by getRoot.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the root and nineteen child views; callers read the public fields directly rather than
 * calling findViewById again.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ItemBinding implements ViewBinding {
  // The same object passed to bind, cast to ConstraintLayout.
  @NonNull public final ConstraintLayout rootView;

  // Lottie view looked up by R.id.animation_view.
  @NonNull public final LottieAnimationView animationView;

  @NonNull public final FrameLayout container;

  @NonNull public final FrameLayout contentFrame;

  @NonNull public final TextView countView;

  @NonNull public final TextView dateView;

  @NonNull public final CheckBox checkBox;

  @NonNull public final ImageView iconView;

  @NonNull public final TextView nameView;

  @NonNull public final RelativeLayout footer;

  @NonNull public final TextView titleView;

  @NonNull public final ProgressBar loadingBar;

  // A ConstraintLayout Group sets the visibility of the views it references, so changing this
  // field's visibility also changes theirs.
  @NonNull public final Group itemGroup;

  // A Guideline only positions other views and draws nothing.
  @NonNull public final Guideline guideline;

  // AppCompatImageView, found by R.id.arrow_view; it is typed more narrowly than iconView.
  @NonNull public final AppCompatImageView arrowView;

  @NonNull public final ProgressBar progressView;

  // Typed as a plain View, so no subclass methods are available without a cast.
  @NonNull public final View divider;

  @NonNull public final TextView subtitleView;

  @NonNull public final TextView typeView;

  @NonNull public final TextView sizeView;

  // The parameter order differs from the field declaration order; it follows the order of the
  // lookups in bind, which is the only caller shown.
  public ItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView titleView,
      @NonNull FrameLayout contentFrame,
      @NonNull ImageView iconView,
      @NonNull Guideline guideline,
      @NonNull AppCompatImageView arrowView,
      @NonNull TextView subtitleView,
      @NonNull ProgressBar progressView,
      @NonNull Group itemGroup,
      @NonNull FrameLayout container,
      @NonNull TextView countView,
      @NonNull LottieAnimationView animationView,
      @NonNull TextView nameView,
      @NonNull CheckBox checkBox,
      @NonNull RelativeLayout footer,
      @NonNull ProgressBar loadingBar,
      @NonNull View divider,
      @NonNull TextView sizeView,
      @NonNull TextView dateView,
      @NonNull TextView typeView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentFrame = contentFrame;
    this.iconView = iconView;
    this.guideline = guideline;
    this.arrowView = arrowView;
    this.subtitleView = subtitleView;
    this.progressView = progressView;
    this.itemGroup = itemGroup;
    this.container = container;
    this.countView = countView;
    this.animationView = animationView;
    this.nameView = nameView;
    this.checkBox = checkBox;
    this.footer = footer;
    this.loadingBar = loadingBar;
    this.divider = divider;
    this.sizeView = sizeView;
    this.dateView = dateView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, with no lookup.
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach; attaching is done
    // by the next step, so bind runs on the layout's own root rather than on the parent.
    View root = inflater.inflate(R.layout.item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id in the inflated layout makes this throw, so inflate never returns a partly
    // bound object.
    return bind(root);
  }

  // rootView must contain every required id and must itself be a ConstraintLayout; otherwise this
  // throws a NullPointerException or a ClassCastException.
  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block knows which view was missing.
    missingId:
    {
      // The lookups run in a fixed order; if both title_view and footer were absent, only
      // title_view would be reported, because the first failure leaves the block.
      id = R.id.title_view;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the id.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.arrow_view;
      AppCompatImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.item_group;
      Group itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }
      id = R.id.animation_view;
      // A missing Lottie view stops binding here just as a missing TextView would; no view is
      // optional.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.divider;
      // Any View subclass carrying this id is accepted, because the variable's type is View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.size_view;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }
      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }
      id = R.id.type_view;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast is the one check on the root's
      // own type.
      return new ItemBinding(
          (ConstraintLayout) rootView,
          titleView,
          contentFrame,
          iconView,
          guideline,
          arrowView,
          subtitleView,
          progressView,
          itemGroup,
          container,
          countView,
          animationView,
          nameView,
          checkBox,
          footer,
          loadingBar,
          divider,
          sizeView,
          dateView,
          typeView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoder's result followed by the resource name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
