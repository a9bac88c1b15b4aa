/*
 * Binds one normal news row. bind looks up the container, thumbnail, title, date and duration
 * views in that order and hands them to the constructor, and inflate builds the row from its
 * layout first. Every child is required, so a layout missing any of them fails when it is bound
 * rather than later, during display.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

/** The binding of the home news list's normal row (RocketNewsFragmentAdapter). */
public final class ItemNormalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View container;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView durationView;

    public ItemNormalBinding(@NonNull LinearLayout rootView, @NonNull View container, @NonNull ImageView thumbnail,
            @NonNull TextView titleView, @NonNull TextView dateView, @NonNull TextView durationView) {
        this.rootView = rootView;
        this.container = container;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.dateView = dateView;
        this.durationView = durationView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Routing through bind gives the freshly inflated row the same missing-view check as a row
        // bound from elsewhere.
        return bind(root);
    }

    @NonNull
    public static ItemNormalBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out of this block leaves id holding the
        // first view that was not found, and the code after the block turns that id into an error.
        missingId: {
            id = R.id.item_news_container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.item_news_thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.item_news_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.item_news_date;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.item_news_duration;
            TextView durationView = ViewBindings.findChildViewById(rootView, id);
            if (durationView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemNormalBinding((LinearLayout) rootView, container, thumbnail, titleView, dateView, durationView);
        }
        // getResourceName gives the package-qualified name of the missing id, in the form
        // package:id/item_news_title, so the exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
