/*
 * Inflates or binds the item_entry layout and keeps direct references to its root RelativeLayout
 * and to its icon, title, arrow, subtitle and footer views. Both inflate overloads end in bind.
 * That method looks up each child by id and builds the binding only when all five are found. A
 * missing view raises a NullPointerException naming the resource of the first id that was not
 * found.
 */
package evlenia;

import com.peltalio.browser.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The type Layout binding.
 */
public final class LayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView footer;

    public LayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull ImageView arrow, @NonNull TextView subtitle, @NonNull TextView footer) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.arrow = arrow;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the inflated item view itself;
        // attaching, when requested, is done separately through addView.
        View root = inflater.inflate(R.layout.item_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBinding bind(@NonNull View rootView) {

        // id always holds the id of the lookup just tried. When any lookup returns null, the
        // nested checks fall through to the error with that id; for example, a missing subtitle
        // leaves id as R.id.subtitle.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;
          TextView title = null;
            title = ViewBindings.findChildViewById(rootView, id);
          if (title != null) {
            id = R.id.arrow;
              ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow != null) {
              id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
              if (subtitle != null) {
                id = R.id.footer;
                  TextView footer = ViewBindings.findChildViewById(rootView, id);
                  if (footer != null) {
                    // The cast throws ClassCastException if the given root view is not a
                    // RelativeLayout.
                    return new LayoutBinding((RelativeLayout) rootView, icon, title, arrow, subtitle, footer);
                }
              }
            }
          }
        }
        // getResourceName turns the failing id into its resource name, which is appended to the
        // decoded prefix in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(TextDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
