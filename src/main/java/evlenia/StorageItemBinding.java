/*
 * Holds the views of one inflated R.layout.kk storage row. inflate creates the view and attaches
 * it to a parent when asked, then bind looks up each child by id and throws a NullPointerException
 * ending in the missing id's resource name. The layout root must be a LinearLayout; it is stored
 * both as root and as rootContainer.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

/** ViewBinding for the {@code kk} layout. */
public final class StorageItemBinding implements ViewBinding {
    // UI elements
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView arrowView;

    /**
     * This is the same object as root, because bind passes rootView for both.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final ImageView storageIcon;

    @NonNull
    public final ProgressBar storageProgress;

    @NonNull
    public final TextView storageSummary;

    @NonNull
    public final TextView storageTitle;

    @NonNull
    public final ImageView usingFlagView;

    public StorageItemBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView arrowView,
            @NonNull LinearLayout rootContainer,
            @NonNull ImageView storageIcon,
            @NonNull ProgressBar storageProgress,
            @NonNull TextView storageSummary,
            @NonNull TextView storageTitle,
            @NonNull ImageView usingFlagView) {
        this.root = root;
        this.arrowView = arrowView;
        this.rootContainer = rootContainer;
        this.storageIcon = storageIcon;
        this.storageProgress = storageProgress;
        this.storageSummary = storageSummary;
        this.storageTitle = storageTitle;
        this.usingFlagView = usingFlagView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StorageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the call
        // returns the inflated view itself rather than the parent; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.kk, parent, false);
        // Passing true with a null parent fails at parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StorageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StorageItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the failure message names the resource of the
        // lookup that failed.
        id = R.id.e0;
        // findChildViewById searches the views below rootView, not rootView itself.
        ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowView == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{},
                    new byte[]{}).concat(rootView.getResources().getResourceName(id)));
        }

        // The cast throws ClassCastException if the layout root is not a LinearLayout; it comes
        // after the arrow lookup, so a missing arrow is reported first.
        LinearLayout rootContainerRef = (LinearLayout) rootView;

        id = R.id.a8x;
        ImageView storageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (storageIcon == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{},
                    new byte[]{}).concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.a8y;
        ProgressBar storageProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (storageProgress == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{},
                    new byte[]{}).concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.a8z;
        TextView storageSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (storageSummary == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{},
                    new byte[]{}).concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.a90;
        TextView storageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (storageTitle == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{},
                    new byte[]{}).concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ah5;
        ImageView usingFlagView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (usingFlagView == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{},
                    new byte[]{}).concat(rootView.getResources().getResourceName(id)));
        }

        // Lookups run in the order arrow, icon, progress, summary, title, flag, and the first
        // missing view is the one reported.
        return new StorageItemBinding(
                rootContainerRef,
                arrowView,
                rootContainerRef, // Pass the same LinearLayout as the root container
                storageIcon,
                storageProgress,
                storageSummary,
                storageTitle,
                usingFlagView
        );
    }
}
