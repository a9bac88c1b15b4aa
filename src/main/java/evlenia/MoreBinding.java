/*
 * Holds typed references to the root FrameLayout and ten child views of one inflated layout, so
 * callers reach them without repeated lookups. inflate builds the view tree from the layout
 * resource, attaches it to the parent if asked, and then passes the root to bind. bind looks each
 * child up by id in a fixed order and builds the binding only when all ten are found. The first id
 * that is not found ends the lookup and is reported by resource name in a NullPointerException.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class MoreBinding implements ViewBinding {
  /**
   * The inflated layout's own root, returned unchanged by getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView addBookmarksText;

  @NonNull
  public final TextView bookmarksText;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView defaultBrowserText;

  @NonNull
  public final SwitchCompat defaultBrowserSwitch;

  @NonNull
  public final TextView desktopAboutText;

  @NonNull
  public final TextView desktopSiteText;

  @NonNull
  public final SwitchCompat desktopSiteSwitch;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  /**
   * The views are stored exactly as given, without checks. bind confirms that every child is
   * non-null before it calls this constructor.
   */
  public MoreBinding(@NonNull FrameLayout rootView, @NonNull TextView moreAddBookmarks,
      @NonNull TextView moreBookmarks, @NonNull TextView moreCheck,
      @NonNull TextView moreDefaultBrowser, @NonNull SwitchCompat moreDefaultBrowserSwitch,
      @NonNull TextView moreDesktopAbout, @NonNull TextView moreDesktopSite,
      @NonNull SwitchCompat moreDesktopSiteSwitch, @NonNull View moreLineOne,
      @NonNull View moreLineTwo) {
    this.root = rootView;
    this.addBookmarksText = moreAddBookmarks;
    this.bookmarksText = moreBookmarks;
    this.checkText = moreCheck;
    this.defaultBrowserText = moreDefaultBrowser;
    this.defaultBrowserSwitch = moreDefaultBrowserSwitch;
    this.desktopAboutText = moreDesktopAbout;
    this.desktopSiteText = moreDesktopSite;
    this.desktopSiteSwitch = moreDesktopSiteSwitch;
    this.lineOne = moreLineOne;
    this.lineTwo = moreLineTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout's own root rather
    // than the parent. Attachment, when requested, is done by addView just below. The parent is
    // still passed so that layout params suited to it are generated for the root.
    View root = inflater.inflate(R.layout.et, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing child view for the error message.
    int id;
    // In this labeled block, each failed lookup breaks out while id still holds the id that was
    // not found. That skips the return and sends control to the error path after the block.
    missingId: {
      id = R.id.yq;
      TextView moreAddBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (moreAddBookmarks == null) {
        break missingId;
      }

      id = R.id.yr;
      TextView moreBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (moreBookmarks == null) {
        break missingId;
      }

      id = R.id.ys;
      TextView moreCheck = ViewBindings.findChildViewById(rootView, id);
      if (moreCheck == null) {
        break missingId;
      }

      id = R.id.yt;
      TextView moreDefaultBrowser = ViewBindings.findChildViewById(rootView, id);
      if (moreDefaultBrowser == null) {
        break missingId;
      }

      id = R.id.yu;
      SwitchCompat moreDefaultBrowserSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moreDefaultBrowserSwitch == null) {
        break missingId;
      }

      id = R.id.yv;
      TextView moreDesktopAbout = ViewBindings.findChildViewById(rootView, id);
      if (moreDesktopAbout == null) {
        break missingId;
      }

      id = R.id.yw;
      TextView moreDesktopSite = ViewBindings.findChildViewById(rootView, id);
      if (moreDesktopSite == null) {
        break missingId;
      }

      id = R.id.yx;
      SwitchCompat moreDesktopSiteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moreDesktopSiteSwitch == null) {
        break missingId;
      }

      id = R.id.yz;
      View moreLineOne = ViewBindings.findChildViewById(rootView, id);
      if (moreLineOne == null) {
        break missingId;
      }

      id = R.id.z0;
      View moreLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (moreLineTwo == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new MoreBinding((FrameLayout) rootView, moreAddBookmarks, moreBookmarks, moreCheck,
          moreDefaultBrowser, moreDefaultBrowserSwitch, moreDesktopAbout, moreDesktopSite,
          moreDesktopSiteSwitch, moreLineOne, moreLineTwo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
