/*
 * View binding for the list_item2 layout. inflate builds the view tree and hands it to bind, which
 * looks up the image and text children by id and keeps them together with the ConstraintLayout
 * root. A missing child makes bind throw rather than return a partial binding.
 */
package evlenia;

import com.peltalio.browser.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public ListItemBinding2(
                          final @NonNull
                                  ConstraintLayout rootView,
                          final @NonNull
                                                    ImageView imageView,
                          final @NonNull
                                                    TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding2 bind(@NonNull final View rootView) {
        int id;
        missingId:
        {
            // Each lookup stores its id in id before searching, so a break out of the block leaves
            // id naming the child that was missing.
            id = R.id.image_view;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text_view;
            final TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with a different root type throws
            // ClassCastException here.
            return new ListItemBinding2((ConstraintLayout) rootView, imageView, textView);
        }
        // Reached only through a break. The message ends with the resource name of the missing id,
        // which points to the child that failed.
        final String missingId = StringDecoder.decode(new byte[] {}, new byte[] {}).concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @NonNull
    public static ListItemBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding2 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The view is always inflated without attaching, so bind receives the new root itself;
        // with attachToParent true, parent must be non-null or addView fails.
        final View root = inflater.inflate(R.layout.list_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
