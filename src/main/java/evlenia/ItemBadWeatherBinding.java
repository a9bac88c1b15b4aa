/*
 * Holds direct references to the five views of one bad-weather alert row, found once by id so a
 * caller can fill the row without searching again. inflate builds the row from its layout, adds it
 * to the parent if asked, then wraps it; the constructor alone can wrap a view inflated elsewhere.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/** View binding for R.layout.item_bad_weather, one alert: title, start, end and summary. */
public final class ItemBadWeatherBinding implements ViewBinding {
    @NonNull public final View rootView;
    public final View alertBackground;
    public final TextView alertTitle;
    public final TextView alertStartTime;
    public final TextView alertEndTime;
    public final TextView alertSummary;

    public ItemBadWeatherBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findViewById returns null when an id is absent from the layout, so any of these fields
        // can be null, and the constructor never checks them.
        alertBackground = rootView.findViewById(R.id.bw_item_background);
        alertTitle = rootView.findViewById(R.id.bw_item_title);
        alertStartTime = rootView.findViewById(R.id.bw_item_start);
        alertEndTime = rootView.findViewById(R.id.bw_item_end);
        alertSummary = rootView.findViewById(R.id.bw_item_summary);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBadWeatherBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false still lets parent supply layout params; the view is added by hand below,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_bad_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBadWeatherBinding(root);
    }
}
