/*
 * Typed view binding for the news_row layout. inflate builds the view tree, and bind looks up the
 * image, divider, branding and title children by id. bind uses the root view itself as both
 * rootView and container. If any child is missing, binding stops with a NullPointerException
 * naming that resource, so a caller gets either a complete binding or an exception.
 */
package evlenia;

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
import com.peltalio.browser.R;

public final class NewsRowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView branding;

    @NonNull
    public final TextView title;

    public NewsRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
                @NonNull View divider, @NonNull RelativeLayout container,
                @NonNull TextView branding, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.divider = divider;
        this.container = container;
        this.branding = branding;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters declared on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                               boolean attachToParent) {
        // The layout is inflated detached and added afterwards, so the returned root is always the
        // row itself and not the parent. The parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.news_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsRowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before the null check, so breaking out of this labelled block
        // leaves id naming the first child that was missing.
        missingId: {
            id = R.id.news_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.news_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.news_branding;
            TextView branding = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (branding == null) {
                break missingId;
            }

            id = R.id.news_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once as container.
            return new NewsRowBinding(container, image, divider, container, branding,
                    title);
        }
        // Turns the numeric id into its full resource name, which is appended to the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCodec.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
