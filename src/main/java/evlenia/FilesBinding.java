/*
 * View binding for a layout whose root is a NestedScrollView. bind looks up five children by id
 * and wraps three of them in their own nested bindings. If a child is missing it throws a
 * NullPointerException that names the first missing id. inflate builds the layout without
 * attaching it, then adds the root to the parent by hand when asked.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class FilesBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final DeepCleanBinding cleanViewDeepClean;

  @NonNull
  public final FileManagerBinding cleanViewFileManager;

  @NonNull
  public final JunkScanBinding cleanViewJunkScan;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvFiles;

  public FilesBinding(@NonNull NestedScrollView rootView, @NonNull DeepCleanBinding cleanViewDeepClean,
      @NonNull FileManagerBinding cleanViewFileManager, @NonNull JunkScanBinding cleanViewJunkScan,
      @NonNull Space space, @NonNull TextView tvFiles) {
    this.rootView = rootView;
    this.cleanViewDeepClean = cleanViewDeepClean;
    this.cleanViewFileManager = cleanViewFileManager;
    this.cleanViewJunkScan = cleanViewJunkScan;
    this.space = space;
    this.tvFiles = tvFiles;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.fj, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path after the block can name whichever
    // one was missing.
    int id;
    // Each break leaves this labelled block and skips the return, going straight to the error
    // path.
    missingId: {
      id = R.id.ir;
      View cleanViewDeepClean = ViewBindings.findChildViewById(rootView, id);
      if (cleanViewDeepClean == null) {
        break missingId;
      }
      // The nested bind can itself throw if that child's own views are missing.
      DeepCleanBinding binding_cleanViewDeepClean = DeepCleanBinding.bind(cleanViewDeepClean);

      id = R.id.is;
      View cleanViewFileManager = ViewBindings.findChildViewById(rootView, id);
      if (cleanViewFileManager == null) {
        break missingId;
      }
      FileManagerBinding binding_cleanViewFileManager = FileManagerBinding.bind(cleanViewFileManager);

      id = R.id.it;
      View cleanViewJunkScan = ViewBindings.findChildViewById(rootView, id);
      if (cleanViewJunkScan == null) {
        break missingId;
      }
      JunkScanBinding binding_cleanViewJunkScan = JunkScanBinding.bind(cleanViewJunkScan);

      id = R.id.a7s;
      // The generic return is cast to Space, so a view of another type with this id throws
      // ClassCastException.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.aeh;
      TextView tvFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvFiles == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FilesBinding((NestedScrollView) rootView, binding_cleanViewDeepClean, binding_cleanViewFileManager,
          binding_cleanViewJunkScan, space, tvFiles);
    }
    // getResourceName gives the full package:type/entry name, and it throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, 
            new byte[]{}).concat(missingId));
  }
}
