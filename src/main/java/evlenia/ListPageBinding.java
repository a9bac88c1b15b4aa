/*
 * Binds the views of the list_page layout to typed fields so callers reach them without repeated
 * lookups. inflate creates the layout without attaching it, optionally adds it to the parent, then
 * passes its root to bind. bind finds each required child by id and builds the binding, or throws
 * naming the first id it cannot find. The root view is stored in both rootLayout and
 * contentLayout.
 */
package evlenia;

import com.peltalio.browser.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPageBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull public final ConstraintLayout rootLayout;

  /**
   * bind passes the root view here as well, so this is the same object as rootLayout.
   */
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final AppCompatImageView icon;
  @NonNull public final RecyclerView list;
  @NonNull public final AppCompatTextView title;
  @NonNull public final AppCompatTextView subtitle;
  @NonNull public final AppCompatTextView date;
  @NonNull public final AppCompatTextView footer;
  @NonNull public final AppCompatTextView status;
  @NonNull public final TextView emptyText;

  public ListPageBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView icon,
      @NonNull RecyclerView list,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView footer,
      @NonNull AppCompatTextView status,
      @NonNull TextView emptyText) {
    this.rootLayout = root;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
    this.date = date;
    this.footer = footer;
    this.status = status;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not a ConstraintLayout, before any child
    // is searched.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;

    // Each lookup sets id before searching, so after a break id still names the view that was
    // missing; the block ends only by the return or a break.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon =
          ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {break missingId;}

      id = R.id.list;
      RecyclerView list =
          ViewBindings.findChildViewById(rootView, id);
      if (list == null) {break missingId;}

      id = R.id.title;
      AppCompatTextView title =
          ViewBindings.findChildViewById(rootView, id);
      if (title == null) {break missingId;}

      id = R.id.subtitle;
      AppCompatTextView subtitle =
          ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {break missingId;}

      id = R.id.date;
      AppCompatTextView date =
          ViewBindings.findChildViewById(rootView, id);
      if (date == null) {break missingId;}

      id = R.id.footer;
      AppCompatTextView footer =
          ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {break missingId;}

      id = R.id.status;
      AppCompatTextView status =
          ViewBindings.findChildViewById(rootView, id);
      if (status == null) {break missingId;}

      id = R.id.empty_text;
      TextView emptyText =
          ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {break missingId;}

      return new ListPageBinding(
          (ConstraintLayout) rootView,
          contentLayout,
          icon,
          list,
          title,
          subtitle,
          date,
          footer,
          status,
          emptyText);
    }

    // Reached only through a break; if the list view is missing, the message ends with the
    // resource name of R.id.list.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout params;
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.list_page, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws even though the root has already been
    // added to the parent.
    return bind(root);
  }
}
