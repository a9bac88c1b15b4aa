/*
 * Typed view binding for a layout whose root is a LinearLayout holding a RocketClearCard. Both
 * inflate methods build the view tree and pass it to bind, which looks up the card child by id and
 * wraps both in an immutable holder, or throws when the child is absent.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.manage.file.widget.RocketClearCard;
import com.peltalio.browser.R;

public final class CleanCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RocketClearCard cleanCard;

  public CleanCardBinding(@NonNull LinearLayout rootView, @NonNull RocketClearCard cleanCard) {
    this.rootView = rootView;
    this.cleanCard = cleanCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done afterwards with addView, so bind always
    // receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.lg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block and falls through to the error path, with id still
    // holding the looked-up id so the message can name that resource.
    missingId: {
      id = R.id.im;
      RocketClearCard cleanCard = ViewBindings.findChildViewById(rootView, id);
      if (cleanCard == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a LinearLayout.
      return new CleanCardBinding((LinearLayout) rootView, cleanCard);
    }
    String missingId = StringDecoder.decode(new byte[]{}, new byte[]{});
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
