/*
 * Holds typed references to the views of the browser_layout resource, built either by inflating
 * that layout or by binding an existing view tree. The inflate overloads create the tree and pass
 * its root to bind. bind looks up each child by id and throws a NullPointerException naming the
 * first id it cannot find. The constructor only stores the references, and getRoot returns the
 * ConstraintLayout root.
 */
package evlenia;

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

import com.peltalio.browser.R;

public final class BrowserLayoutBinding implements ViewBinding {

    /**
     * The layout's top-level view, returned by getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View header;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView badge;

    @NonNull
    public final View progressBar;

    public BrowserLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View header,
            @NonNull ConstraintLayout content,
            @NonNull ImageView icon,
            @NonNull ImageView closeIcon,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView badge,
            @NonNull View progressBar) {
        this.rootView = rootView;
        this.header = header;
        this.content = content;
        this.icon = icon;
        this.closeIcon = closeIcon;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated detached, so parent only supplies layout params here;
        // attaching is done by hand below, and bind runs on the same root either way.
        View root = inflater.inflate( R.layout.browser_layout, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static BrowserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static BrowserLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the labelled block is left by break it still holds
        // the id of the view that was not found.
        int id;
        missingId:
        {
            id = R.id.header;
            // Lookups run in a fixed order and stop at the first null; if header and content exist
            // but icon and badge are both absent, the error names only icon.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.badge;
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; the cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new BrowserLayoutBinding((ConstraintLayout) rootView, header, content, icon,
                    closeIcon, title, subtitle, badge, progressBar);
        }
        // getResourceName turns the numeric id into its resource name, which is appended to a
        // decoded message prefix for the thrown exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

}
