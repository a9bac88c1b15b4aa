/*
 * Holds typed references to the views of one inflated toolbar layout: a bottom tools bar with its
 * divider line, a fragment container, and back and advance buttons with their icons. inflate
 * builds the view tree and passes it to bind. bind looks up each child by id in a fixed order and
 * creates the binding only when every lookup succeeds; otherwise it throws an exception that names
 * the first id it could not find. getRoot returns the root ConstraintLayout.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class BrowserToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomToolsLayout;

  @NonNull
  public final View bottomToolsLayoutLine;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout navAdvance;

  @NonNull
  public final AppCompatImageView navAdvanceIcon;

  @NonNull
  public final FrameLayout navBack;

  @NonNull
  public final AppCompatImageView navBackIcon;

  public BrowserToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomToolsLayout, @NonNull View bottomToolsLayoutLine,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout navAdvance,
      @NonNull AppCompatImageView navAdvanceIcon, @NonNull FrameLayout navBack,
      @NonNull AppCompatImageView navBackIcon) {
    this.rootView = rootView;
    this.bottomToolsLayout = bottomToolsLayout;
    this.bottomToolsLayoutLine = bottomToolsLayoutLine;
    this.fragmentContainer = fragmentContainer;
    this.navAdvance = navAdvance;
    this.navAdvanceIcon = navAdvanceIcon;
    this.navBack = navBack;
    this.navBackIcon = navBackIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that bind runs on the bare root; it is added
    // afterwards only when asked, which means a null parent must be paired with attachToParent
    // false.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserToolbarBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed; the
    // labelled block lets any failed lookup jump past the return.
    int id;
    missingId: {
      id = R.id.fp;
      ConstraintLayout bottomToolsLayout = ViewBindings.findChildViewById(rootView, R.id.fp);
      if (bottomToolsLayout == null) {
        break missingId;
      }

      id = R.id.fq;
      View bottomToolsLayoutLine = ViewBindings.findChildViewById(rootView, R.id.fq);
      if (bottomToolsLayoutLine == null) {
        break missingId;
      }

      id = R.id.nq;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.nq);
      if (fragmentContainer == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new BrowserToolbarBinding((ConstraintLayout) rootView, bottomToolsLayout,
          bottomToolsLayoutLine, fragmentContainer, navAdvance, navAdvanceIcon, navBack, navBackIcon);
    }
    // The missing id's resource name is appended to a decoded message prefix, so the exception
    // names the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
