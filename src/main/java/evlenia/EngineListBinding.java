/*
 * View binding for a layout whose root is a FrameLayout that holds a RecyclerView. inflate never
 * lets the inflater attach the view; it adds the view to the parent itself when asked. bind then
 * looks up the list child by id and fails with a NullPointerException naming the missing id.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class EngineListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView engineList;

  public EngineListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView engineList) {
    this.root = rootView;
    this.engineList = engineList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EngineListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.jk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.me;
      RecyclerView engineList = ViewBindings.findChildViewById(rootView, id);
      if (engineList == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout, otherwise it throws ClassCastException.
      return new EngineListBinding((FrameLayout) rootView, engineList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id that was not found.
    throw new NullPointerException(StringDecoder3.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
