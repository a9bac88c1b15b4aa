/*
 * Collects the views of one weather_index_icon_item row so callers read fields instead of
 * searching the tree. inflate builds the layout, adds it to the parent itself only when asked, and
 * finds the image and title children by id once.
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

import com.peltalio.browser.R;

/** View binding of one weather index icon cell (layout weather_index_icon_item): icon over title. */
public final class IconItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView titleText;

    public IconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own LinearLayout root, which the cast
        // below relies on.
        View root = inflater.inflate(R.layout.weather_index_icon_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return new IconItemBinding((LinearLayout) root, root.findViewById(R.id.weather_index_icon), root.findViewById(R.id.weather_index_title));
    }
}
