/*
 * Holds typed references to the views of the file_item layout. inflate builds the layout and hands
 * its root to bind, which looks up the image, title, subtitle and divider children by id and
 * stores them with the root. Callers use the public fields directly and getRoot to place the row
 * in a hierarchy. bind fails at once if any expected child is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FileItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final View divider;

    public FileItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image,
                            @NonNull TextView title, @NonNull AppCompatTextView subtitle, @NonNull View divider) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root itself, which bind
        // needs; attaching here would return the parent instead. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.file_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the first view that was not found.
        missingId: {
            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose top view is another type
            // throws ClassCastException here.
            return new FileItemBinding((ConstraintLayout) rootView, image, title,
                    subtitle, divider);
        }
        // Turns the missing id into its full resource name, which is appended to the text from
        // StringDecoder3.decode to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder3.decode(new byte[]{107, 40, 85, 50, 79, 47, 65, 97, 84, 36, 87, 52, 79, 51, 67, 37, 6, 55, 79, 36, 81, 97, 81, 40, 82, 41, 6, 8, 98, 123, 6}, new byte[]{38, 65}).concat(missingId));
    }
}
