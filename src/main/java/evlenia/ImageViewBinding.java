/*
 * Binds the image layout to typed fields: inflate and inflateWithParent expand the layout and pass
 * the result to bind, which looks up the image child and keeps it with the root.
 */
package evlenia;

import com.peltalio.browser.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    public ImageViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ImageViewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachParent) {
        // The layout is inflated unattached and then added by hand, so parent must be non-null
        // whenever attachParent is true.
        View root = inflater.inflate(R.layout.image_view, parent, false);
        if (attachParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
        // Fails with the name of the missing view's resource id.
        int id = R.id.image;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        // A layout without that child is reported here, at bind time, rather than as a null field
        // later.
        if (imageView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringCipher.decode(new byte[]{},
                    new byte[]{}).concat(resourceName));
        }
        // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ImageViewBinding((ConstraintLayout) rootView, imageView);
    }
}
