/*
 * A view binding for a bookmark tile. inflate builds the layout and can add it to a parent, then
 * bind looks up the icon, red-dot and title children by id and wraps them with the root. The root
 * serves as both root and bookmark, so it must be a LinearLayout. A missing child ends in a
 * NullPointerException whose message ends with that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class BookmarkTileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout bookmark;

  @NonNull
  public final TextView redDot;

  @NonNull
  public final TextView title;

  public BookmarkTileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llBookmark, @NonNull TextView tvRedDot, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.icon = ivImg;
    this.bookmark = llBookmark;
    this.redDot = tvRedDot;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookmarkTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind always gets the layout's own
    // root; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkTileBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.tn;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // No lookup is done here: the root is the bookmark view, and any other root type throws
      // ClassCastException.
      LinearLayout llBookmark = (LinearLayout) rootView;

      id = R.id.afd;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.ag8;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BookmarkTileBinding((LinearLayout) rootView, ivImg, llBookmark, tvRedDot, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of that id, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
