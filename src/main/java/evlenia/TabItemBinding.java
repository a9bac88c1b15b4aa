/*
 * View binding for a tab list item: it inflates the item layout, finds the close icon, site icon,
 * title and URL views by id, and exposes them with the ConstraintLayout root as final fields.
 * inflate never lets the inflater attach the view; it adds the root to the parent itself when
 * asked. bind throws a NullPointerException naming the first child id it cannot find.
 */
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

public final class TabItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView tmItemClose;

    @NonNull
    public final AppCompatImageView tmItemIcon;

    @NonNull
    public final AppCompatTextView tmItemTitle;

    @NonNull
    public final AppCompatTextView tmItemUrl;

    public TabItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView tmItemClose,
            @NonNull AppCompatImageView tmItemIcon, @NonNull AppCompatTextView tmItemTitle,
            @NonNull AppCompatTextView tmItemUrl) {
        this.rootView = rootView;
        this.tmItemClose = tmItemClose;
        this.tmItemIcon = tmItemIcon;
        this.tmItemTitle = tmItemTitle;
        this.tmItemUrl = tmItemUrl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false makes the returned view the item root itself. When
        // attaching is requested, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.go, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Lookups run in the order close, icon, title, URL, so when several views are missing only
        // the first one is reported.
        missingId: {
            id = R.id.ab0;
            AppCompatImageView tmItemClose = ViewBindings.findChildViewById(rootView, id);
            if (tmItemClose == null) {
                break missingId;
            }

            id = R.id.ab1;
            AppCompatImageView tmItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (tmItemIcon == null) {
                break missingId;
            }

            id = R.id.ab2;
            AppCompatTextView tmItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tmItemTitle == null) {
                break missingId;
            }

            id = R.id.ab3;
            AppCompatTextView tmItemUrl = ViewBindings.findChildViewById(rootView, id);
            if (tmItemUrl == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new TabItemBinding((ConstraintLayout) rootView, tmItemClose, tmItemIcon, tmItemTitle,
                    tmItemUrl);
        }
        String missingId = StringCipher.decode(new byte[]{}, new byte[]{});
        // The message is the decoded prefix followed by the full resource name of the missing id,
        // which comes from the root view's resources.
        throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
    }
}
