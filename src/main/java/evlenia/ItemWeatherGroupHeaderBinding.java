/*
 * Wraps an already inflated header view and caches its icon and four text views, found by id. It
 * has no inflate method; the daily and hourly group bindings build it from their wg_header child.
 */
package evlenia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/**
 * The head row of a daily or hourly item (R.layout.item_weather_group_header): icon, date,
 * phrase and temperatures.
 */
public final class ItemWeatherGroupHeaderBinding implements ViewBinding {
    @NonNull public final View rootView;
    public final ImageView icon;
    public final TextView dateLabel;
    public final TextView phrase;
    public final TextView temperatures;
    public final TextView date;

    /**
     * rootView must be non-null: if a parent layout lacks wg_header, the null it passes fails on
     * the first findViewById below.
     */
    public ItemWeatherGroupHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
        icon = rootView.findViewById(R.id.wg_icon);
        dateLabel = rootView.findViewById(R.id.wg_date_label);
        phrase = rootView.findViewById(R.id.wg_phrase);
        temperatures = rootView.findViewById(R.id.wg_temperatures);
        date = rootView.findViewById(R.id.wg_date);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
