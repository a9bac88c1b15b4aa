/*
 * View binding for a navigation-bar layout with file, home, menu and tabs entries, each an icon
 * and a text plus two badge views. inflate creates the layout detached, adds it to the parent
 * itself when asked, and then calls bind. bind looks up sixteen child views by id in a fixed
 * order, casts each to its field type and the root to LinearLayout, and builds the binding only
 * when every lookup succeeds; otherwise it throws NullPointerException carrying the resource name
 * of the first id that was not found.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class NavBarBinding3 implements ViewBinding {
  /**
   * The inflated root itself, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Kept as a plain View, so bind checks only that this id exists, not its type; the same holds
   * for floatingGuideBadgeView.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final View floatingGuideBadgeView;

  @NonNull
  public final LinearLayout navFile;

  @NonNull
  public final AppCompatImageView navFileIcon;

  @NonNull
  public final AppCompatTextView navFileText;

  @NonNull
  public final RelativeLayout navHome;

  @NonNull
  public final AppCompatImageView navHomeIcon;

  @NonNull
  public final LinearLayout navHomeLl;

  @NonNull
  public final AppCompatTextView navHomeText;

  @NonNull
  public final RelativeLayout navMenu;

  @NonNull
  public final AppCompatImageView navMenuIcon;

  @NonNull
  public final LinearLayout navMenuLl;

  @NonNull
  public final AppCompatTextView navMenuText;

  @NonNull
  public final LinearLayout navTabs;

  @NonNull
  public final AppCompatImageView navTabsIcon;

  @NonNull
  public final AppCompatTextView navTabsText;

  /**
   * Stores the references as given; bind is the path that checks each of them is present before
   * calling this.
   */
  public NavBarBinding3(@NonNull LinearLayout rootView, @NonNull View badge,
                        @NonNull View floatingGuideBadgeView, @NonNull LinearLayout navFile,
                        @NonNull AppCompatImageView navFileIcon, @NonNull AppCompatTextView navFileText,
                        @NonNull RelativeLayout navHome, @NonNull AppCompatImageView navHomeIcon,
                        @NonNull LinearLayout navHomeLl, @NonNull AppCompatTextView navHomeText,
                        @NonNull RelativeLayout navMenu, @NonNull AppCompatImageView navMenuIcon,
                        @NonNull LinearLayout navMenuLl, @NonNull AppCompatTextView navMenuText,
                        @NonNull LinearLayout navTabs, @NonNull AppCompatImageView navTabsIcon,
                        @NonNull AppCompatTextView navTabsText) {
    this.rootView = rootView;
    this.badge = badge;
    this.floatingGuideBadgeView = floatingGuideBadgeView;
    this.navFile = navFile;
    this.navFileIcon = navFileIcon;
    this.navFileText = navFileText;
    this.navHome = navHome;
    this.navHomeIcon = navHomeIcon;
    this.navHomeLl = navHomeLl;
    this.navHomeText = navHomeText;
    this.navMenu = navMenu;
    this.navMenuIcon = navMenuIcon;
    this.navMenuLl = navMenuLl;
    this.navMenuText = navMenuText;
    this.navTabs = navTabs;
    this.navTabsIcon = navTabsIcon;
    this.navTabsText = navTabsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBarBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root, which bind needs; with
    // true, inflate would return the parent instead. The parent is still passed so the root gets
    // its layout params.
    View root = inflater.inflate(R.layout.l8, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarBinding3 bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path after it, skipping the
    // constructor.
    missingId: {
      id = R.id.eb;
      // findChildViewById searches the root's descendants; null means the inflated layout has no
      // view with this id.
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.nl;
      View floatingGuideBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (floatingGuideBadgeView == null) {
        break missingId;
      }

      id = R.id.a07;
      // The cast throws ClassCastException when a view with this id exists but has another type,
      // which is a different failure from the missing-id error.
      LinearLayout navFile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navFile == null) {
        break missingId;
      }

      id = R.id.a08;
      AppCompatImageView navFileIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (navFileIcon == null) {
        break missingId;
      }

      id = R.id.a09;
      AppCompatTextView navFileText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (navFileText == null) {
        break missingId;
      }

      id = R.id.a0_;
      RelativeLayout navHome = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.a0a;
      AppCompatImageView navHomeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (navHomeIcon == null) {
        break missingId;
      }

      id = R.id.a0b;
      LinearLayout navHomeLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navHomeLl == null) {
        break missingId;
      }

      id = R.id.a0c;
      AppCompatTextView navHomeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (navHomeText == null) {
        break missingId;
      }

      id = R.id.a0d;
      RelativeLayout navMenu = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (navMenu == null) {
        break missingId;
      }

      id = R.id.a0e;
      AppCompatImageView navMenuIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (navMenuIcon == null) {
        break missingId;
      }

      id = R.id.a0f;
      LinearLayout navMenuLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navMenuLl == null) {
        break missingId;
      }

      id = R.id.a0g;
      AppCompatTextView navMenuText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (navMenuText == null) {
        break missingId;
      }

      id = R.id.a0j;
      LinearLayout navTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navTabs == null) {
        break missingId;
      }

      id = R.id.a0k;
      AppCompatImageView navTabsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (navTabsIcon == null) {
        break missingId;
      }

      id = R.id.a0l;
      AppCompatTextView navTabsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (navTabsText == null) {
        break missingId;
      }

      // Casting rootView here means a root of another type fails only after all sixteen lookups
      // have succeeded.
      return new NavBarBinding3((LinearLayout) rootView, badge, floatingGuideBadgeView, navFile,
          navFileIcon, navFileText, navHome, navHomeIcon, navHomeLl, navHomeText, navMenu,
          navMenuIcon, navMenuLl, navMenuText, navTabs, navTabsIcon, navTabsText);
    }
    // getResourceName turns the numeric id into its resource name, e.g. the name for R.id.a07 when
    // navFile is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with the name and thrown as NullPointerException, so a layout
    // mismatch fails at bind time rather than on first use of a field.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
