/*
 * Holds typed references to the views of the adView layout so callers need no repeated lookups.
 * inflate inflates the layout without attaching it, adds it to the parent on request, and passes
 * it to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * every one is found. The first id that is absent stops binding with a NullPointerException naming
 * that resource. The layout root must be a FrameLayout because bind casts it.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final com.manage.file.ad.PbMediaContainer mediaContainer;

    @NonNull
    public final com.manage.file.ad.PbNativeContainer nativeContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button actionButton;

    public AdViewBinding(@NonNull FrameLayout rootView,
                         @NonNull FrameLayout adContainer, @NonNull ImageView icon,
                         @NonNull com.manage.file.ad.PbMediaContainer mediaContainer,
                         @NonNull com.manage.file.ad.PbNativeContainer nativeContainer,
                         @NonNull TextView title, @NonNull TextView description,
                         @NonNull Button actionButton) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.icon = icon;
        this.mediaContainer = mediaContainer;
        this.nativeContainer = nativeContainer;
        this.title = title;
        this.description = description;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the root in XML are not turned into layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Inflation never attaches, and the view is added by hand, so the returned root is always
        // the layout's own view rather than the parent. Passing attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.Layouts.adView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdViewBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break it names the view that was not found.
        int id;
        // A break out of this labelled block skips the return and falls through to the error
        // below.
        missingId:
        {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.mediaContainer;
            com.manage.file.ad.PbMediaContainer mediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.nativeContainer;
            com.manage.file.ad.PbNativeContainer nativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new AdViewBinding((FrameLayout) rootView, adContainer, icon, mediaContainer,
                    nativeContainer, title, description, actionButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a decoded prefix followed by that resource name.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
