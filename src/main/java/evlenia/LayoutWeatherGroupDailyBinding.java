/*
 * Binds one day's group. The header binding wraps the wg_header child, and six cells, each sharing
 * the same inner ids, are found first by cell id and then by icon, value and label inside that
 * cell. Searching within each cell is what keeps the identical inner ids apart.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/** View binding for R.layout.layout_weather_group_daily, one day of the daily page. */
public final class LayoutWeatherGroupDailyBinding implements ViewBinding {
    @NonNull public final View rootView;
    public final ItemWeatherGroupHeaderBinding header;
    /**
     * Meaning comes from cell position: cell1 is wind, cell2 pollen, cell3 rain, cell4 sun, cell5
     * precipitation and cell6 feel; reordering cells in the layout changes what each field shows.
     */
    public final ImageView windIcon, pollenIcon, rainIcon, sunIcon, precipIcon, feelIcon;
    public final TextView windText, pollenValue, rainText, sunText, precipText, feelText;
    public final TextView windLabel, pollenLabel, rainLabel, sunLabel, precipLabel, feelLabel;

    public LayoutWeatherGroupDailyBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // A missing wg_header passes null into the header binding, which then throws.
        header = new ItemWeatherGroupHeaderBinding(rootView.findViewById(R.id.wg_header));
        // Cell lookups are not checked, so a missing cell id throws NullPointerException at its
        // first inner search below.
        View wind = rootView.findViewById(R.id.wg_cell1), pollen = rootView.findViewById(R.id.wg_cell2),
                rain = rootView.findViewById(R.id.wg_cell3), sun = rootView.findViewById(R.id.wg_cell4),
                precip = rootView.findViewById(R.id.wg_cell5), feel = rootView.findViewById(R.id.wg_cell6);
        windIcon = wind.findViewById(R.id.wg_cell_icon);
        windText = wind.findViewById(R.id.wg_cell_value);
        windLabel = wind.findViewById(R.id.wg_cell_label);
        pollenIcon = pollen.findViewById(R.id.wg_cell_icon);
        pollenValue = pollen.findViewById(R.id.wg_cell_value);
        pollenLabel = pollen.findViewById(R.id.wg_cell_label);
        rainIcon = rain.findViewById(R.id.wg_cell_icon);
        rainText = rain.findViewById(R.id.wg_cell_value);
        rainLabel = rain.findViewById(R.id.wg_cell_label);
        sunIcon = sun.findViewById(R.id.wg_cell_icon);
        sunText = sun.findViewById(R.id.wg_cell_value);
        sunLabel = sun.findViewById(R.id.wg_cell_label);
        precipIcon = precip.findViewById(R.id.wg_cell_icon);
        precipText = precip.findViewById(R.id.wg_cell_value);
        precipLabel = precip.findViewById(R.id.wg_cell_label);
        feelIcon = feel.findViewById(R.id.wg_cell_icon);
        feelText = feel.findViewById(R.id.wg_cell_value);
        feelLabel = feel.findViewById(R.id.wg_cell_label);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWeatherGroupDailyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the group view itself, and it is attached only when requested.
        View root = inflater.inflate(R.layout.layout_weather_group_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutWeatherGroupDailyBinding(root);
    }
}
