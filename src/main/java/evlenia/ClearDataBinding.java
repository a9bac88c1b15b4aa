/*
 * View binding for the clear-data screen: it inflates a layout and resolves thirteen views, which
 * are the root, four checkbox rows, a clear button and a title bar. Inflation funnels into bind,
 * which looks the children up by id in a fixed order. The first child that cannot be found aborts
 * binding with an exception naming its resource, so a binding is either complete or never built.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class ClearDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so the
   * layout root must be that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox browsingHistoryCheckbox;

  @NonNull
  public final ConstraintLayout browsingHistoryLayout;

  @NonNull
  public final CheckBox cacheCheckbox;

  @NonNull
  public final ConstraintLayout cacheLayout;

  @NonNull
  public final TextView clearDateButton;

  @NonNull
  public final CheckBox cookiesCheckbox;

  @NonNull
  public final ConstraintLayout cookiesLayout;

  @NonNull
  public final CheckBox searchHistoryCheckbox;

  @NonNull
  public final ConstraintLayout searchHistoryLayout;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  public ClearDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox browsingHistoryCheckbox, @NonNull ConstraintLayout browsingHistoryLayout,
      @NonNull CheckBox cacheCheckbox, @NonNull ConstraintLayout cacheLayout,
      @NonNull TextView clearDateButton, @NonNull CheckBox cookiesCheckbox,
      @NonNull ConstraintLayout cookiesLayout, @NonNull CheckBox searchHistoryCheckbox,
      @NonNull ConstraintLayout searchHistoryLayout, @NonNull AppCompatImageView titleBack,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.browsingHistoryCheckbox = browsingHistoryCheckbox;
    this.browsingHistoryLayout = browsingHistoryLayout;
    this.cacheCheckbox = cacheCheckbox;
    this.cacheLayout = cacheLayout;
    this.clearDateButton = clearDateButton;
    this.cookiesCheckbox = cookiesCheckbox;
    this.cookiesLayout = cookiesLayout;
    this.searchHistoryCheckbox = searchHistoryCheckbox;
    this.searchHistoryLayout = searchHistoryLayout;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  /**
   * Satisfies ViewBinding by handing back the root that was passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates detached, with no parent and no attach.
   */
  @NonNull
  public static ClearDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params are not applied; when
    // attachToParent is true the root is added by hand instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child in the order written, so a layout missing several ids reports only the
   * first of them.
   */
  @NonNull
  public static ClearDataBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor while id still
    // holds the resource that failed.
    missingId: {
      id = R.id.g1;
      CheckBox browsingHistoryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (browsingHistoryCheckbox == null) {
        break missingId;
      }

      id = R.id.g2;
      ConstraintLayout browsingHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (browsingHistoryLayout == null) {
        break missingId;
      }

      id = R.id.gn;
      CheckBox cacheCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cacheCheckbox == null) {
        break missingId;
      }

      id = R.id.go;
      ConstraintLayout cacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (cacheLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      TextView clearDateButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDateButton == null) {
        break missingId;
      }

      id = R.id.k0;
      CheckBox cookiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cookiesCheckbox == null) {
        break missingId;
      }

      id = R.id.k1;
      ConstraintLayout cookiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (cookiesLayout == null) {
        break missingId;
      }

      id = R.id.a63;
      CheckBox searchHistoryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryCheckbox == null) {
        break missingId;
      }

      id = R.id.a64;
      ConstraintLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.aaf;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.aau;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ClearDataBinding((ConstraintLayout) rootView, browsingHistoryCheckbox,
          browsingHistoryLayout, cacheCheckbox, cacheLayout, clearDateButton, cookiesCheckbox,
          cookiesLayout, searchHistoryCheckbox, searchHistoryLayout, titleBack, titleLayout,
          titleTv);
    }
    // The exception message is the decoded prefix followed by the full resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
