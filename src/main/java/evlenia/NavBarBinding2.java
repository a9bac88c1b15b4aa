/*
 * View binding for a navigation bar: it inflates the layout or wraps an existing root, finds by id
 * each nav button container, its icon and a badge view, and exposes them as final fields. Both
 * inflate overloads go through bind. They always inflate detached and add the root to the parent
 * afterwards. bind needs every one of the eleven child views and throws a NullPointerException
 * that names the first id it cannot find.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class NavBarBinding2 implements ViewBinding {

  /**
   * bind casts the given root to ConstraintLayout, so the layout's root view must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout navAdvance;

  @NonNull
  public final AppCompatImageView navAdvanceIcon;

  @NonNull
  public final FrameLayout navBack;

  @NonNull
  public final AppCompatImageView navBackIcon;

  @NonNull
  public final FrameLayout navClean;

  @NonNull
  public final AppCompatImageView navCleanIcon;

  /**
   * The home entry is a ConstraintLayout, unlike the FrameLayout containers of the other nav
   * buttons; bind looks it up with that type.
   */
  @NonNull
  public final ConstraintLayout navHome;

  @NonNull
  public final AppCompatImageView navHomeIcon;

  @NonNull
  public final FrameLayout navSetting;

  @NonNull
  public final AppCompatImageView navSettingIcon;

  /**
   * The badge is looked up as a plain View, so any view type works for it.
   */
  @NonNull
  public final View vBadge;

  /**
   * Stores the views it is given without checks; bind passes only views it has already found to be
   * non-null.
   */
  public NavBarBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout navAdvance,
      @NonNull AppCompatImageView navAdvanceIcon, @NonNull FrameLayout navBack,
      @NonNull AppCompatImageView navBackIcon, @NonNull FrameLayout navClean,
      @NonNull AppCompatImageView navCleanIcon, @NonNull ConstraintLayout navHome,
      @NonNull AppCompatImageView navHomeIcon, @NonNull FrameLayout navSetting,
      @NonNull AppCompatImageView navSettingIcon, @NonNull View vBadge) {
    this.rootView = rootView;
    this.navAdvance = navAdvance;
    this.navAdvanceIcon = navAdvanceIcon;
    this.navBack = navBack;
    this.navBackIcon = navBackIcon;
    this.navClean = navClean;
    this.navCleanIcon = navCleanIcon;
    this.navHome = navHome;
    this.navHomeIcon = navHomeIcon;
    this.navSetting = navSetting;
    this.navSettingIcon = navSettingIcon;
    this.vBadge = vBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from XML are not resolved against a container, and
   * the root stays detached.
   */
  @NonNull
  public static NavBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the layout root itself; with true, inflate would return
    // the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.le, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block can name the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block; only a complete set of views reaches
    // the return inside it.
    missingId: {
      id = R.id.a01;
      FrameLayout navAdvance = ViewBindings.findChildViewById(rootView, R.id.a01);
      if (navAdvance == null) {
        break missingId;
      }

      id = R.id.a02;
      AppCompatImageView navAdvanceIcon = ViewBindings.findChildViewById(rootView, R.id.a02);
      if (navAdvanceIcon == null) {
        break missingId;
      }

      id = R.id.a03;
      FrameLayout navBack = ViewBindings.findChildViewById(rootView, R.id.a03);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.a04;
      AppCompatImageView navBackIcon = ViewBindings.findChildViewById(rootView, R.id.a04);
      if (navBackIcon == null) {
        break missingId;
      }

      id = R.id.a05;
      FrameLayout navClean = ViewBindings.findChildViewById(rootView, R.id.a05);
      if (navClean == null) {
        break missingId;
      }

      id = R.id.a06;
      AppCompatImageView navCleanIcon = ViewBindings.findChildViewById(rootView, R.id.a06);
      if (navCleanIcon == null) {
        break missingId;
      }

      id = R.id.a0_;
      ConstraintLayout navHome = ViewBindings.findChildViewById(rootView, R.id.a0_);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.a0a;
      AppCompatImageView navHomeIcon = ViewBindings.findChildViewById(rootView, R.id.a0a);
      if (navHomeIcon == null) {
        break missingId;
      }

      id = R.id.a0h;
      FrameLayout navSetting = ViewBindings.findChildViewById(rootView, R.id.a0h);
      if (navSetting == null) {
        break missingId;
      }

      id = R.id.a0i;
      AppCompatImageView navSettingIcon = ViewBindings.findChildViewById(rootView, R.id.a0i);
      if (navSettingIcon == null) {
        break missingId;
      }

      id = R.id.ah_;
      View vBadge = ViewBindings.findChildViewById(rootView, R.id.ah_);
      if (vBadge == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new NavBarBinding2((ConstraintLayout) rootView, navAdvance, navAdvanceIcon, navBack,
          navBackIcon, navClean, navCleanIcon, navHome, navHomeIcon, navSetting, navSettingIcon,
          vBadge);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix joined with that resource name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
