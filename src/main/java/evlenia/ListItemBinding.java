/*
 * View binding for the list_item row layout. inflate creates the row and hands it to bind. bind
 * finds the subtitle and title TextViews by id and wraps them with the root, or throws naming the
 * first id it could not find.
 */
package evlenia;

import com.peltalio.browser.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public ListItemBinding(@NonNull RelativeLayout rootView,
                           @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the row itself rather than the parent. The
        // row is then added by hand, which requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so after a miss it names the child that failed.
        // For example, if subtitle is found but title is not, id is R.id.title.
        id = R.id.subtitle;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView != null) {
            id = R.id.title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                // The cast needs a RelativeLayout root; any other root type throws
                // ClassCastException.
                return new ListItemBinding((RelativeLayout) rootView, subtitleView, titleView);
            }
        }
        // Converts the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new NullPointerException(decode.concat(missingId));
    }
}
