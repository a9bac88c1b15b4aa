package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

/**
 * Binds the views of a bookmark row layout. inflate loads the layout without attaching it,
 * attaches it by hand if asked, and passes the root to bind. bind looks up five child views by id
 * and wraps them with the root in one object. The lookups stop at the first missing view, and a
 * NullPointerException is thrown that names that view's resource.
 */
public final class BookmarkItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView bookmarkItemClose;

  @NonNull
  public final AppCompatImageView bookmarkItemIcon;

  @NonNull
  public final AppCompatTextView bookmarkItemTitle;

  @NonNull
  public final AppCompatTextView bookmarkItemUrl;

  @NonNull
  public final View line;

  public BookmarkItemBinding(@NonNull ConstraintLayout rootParam,
      @NonNull AppCompatImageView bookmarkItemCloseParam,
      @NonNull AppCompatImageView bookmarkItemIconParam,
      @NonNull AppCompatTextView bookmarkItemTitleParam,
      @NonNull AppCompatTextView bookmarkItemUrlParam, @NonNull View lineParam) {
    this.root = rootParam;
    this.bookmarkItemClose = bookmarkItemCloseParam;
    this.bookmarkItemIcon = bookmarkItemIconParam;
    this.bookmarkItemTitle = bookmarkItemTitleParam;
    this.bookmarkItemUrl = bookmarkItemUrlParam;
    this.line = lineParam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentParam, boolean attachToParentParam) {
    // The layout is inflated with attachToRoot false and added by hand, so the root view itself is
    // returned, not the parent. Asking to attach with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.g0, parentParam, false);
    if (attachToParentParam) {
      parentParam.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkItemBinding bind(@NonNull View rootParam) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view's id for
    // the error below.
    missingId: {
      id = R.id.f_;
      AppCompatImageView bookmarkItemClose = ViewBindings.findChildViewById(rootParam, id);
      if (bookmarkItemClose == null) {
        break missingId;
      }

      id = R.id.fa;
      AppCompatImageView bookmarkItemIcon = ViewBindings.findChildViewById(rootParam, id);
      if (bookmarkItemIcon == null) {
        break missingId;
      }

      id = R.id.fb;
      AppCompatTextView bookmarkItemTitle = ViewBindings.findChildViewById(rootParam, id);
      if (bookmarkItemTitle == null) {
        break missingId;
      }

      id = R.id.fc;
      AppCompatTextView bookmarkItemUrl = ViewBindings.findChildViewById(rootParam, id);
      if (bookmarkItemUrl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootParam, id);
      if (line == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new BookmarkItemBinding((ConstraintLayout) rootParam, bookmarkItemClose,
          bookmarkItemIcon, bookmarkItemTitle, bookmarkItemUrl, line);
    }
    // The resource name of the missing id, such as package:id/line, is added to the message.
    String missingId = rootParam.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
