/*
 * Binds a folder-choice layout whose root is a LinearLayout. inflate builds the view tree, then
 * bind looks up each required child by id and stores them in final fields, failing at once if one
 * is absent.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class FolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout folderView;

  @NonNull
  public final TextView tvPrivateFolder;

  @NonNull
  public final TextView tvPublicFolder;

  /**
   * Holds the root view itself, not a separate child; bind assigns rootView to it.
   */
  @NonNull
  public final LinearLayout watchAdLayout;

  public FolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout folderView,
      @NonNull TextView tvPrivateFolder, @NonNull TextView tvPublicFolder,
      @NonNull LinearLayout watchAdLayout) {
    this.root = rootView;
    this.folderView = folderView;
    this.tvPrivateFolder = tvPrivateFolder;
    this.tvPublicFolder = tvPublicFolder;
    this.watchAdLayout = watchAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The addView call
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break exits with the id of the first missing child,
    // which then goes into the exception message.
    missingId: {
      id = R.id.nn;
      LinearLayout folderView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.nn);
      if (folderView == null) {
        break missingId;
      }

      id = R.id.af7;
      TextView tvPrivateFolder = (TextView) ViewBindings.findChildViewById(rootView, R.id.af7);
      if (tvPrivateFolder == null) {
        break missingId;
      }

      id = R.id.afc;
      TextView tvPublicFolder = (TextView) ViewBindings.findChildViewById(rootView, R.id.afc);
      if (tvPublicFolder == null) {
        break missingId;
      }

      LinearLayout watchAdLayout = (LinearLayout) rootView;

      // Casting the root throws ClassCastException if the inflated layout's top view is not a
      // LinearLayout.
      return new FolderBinding((LinearLayout) rootView, folderView, tvPrivateFolder, tvPublicFolder,
          watchAdLayout);
    }
    // Resolves the failed id to its resource name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteCipher.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
