/*
 * Binds one hour's group in the same way as the daily binding, but with four cells. The header
 * wraps wg_header, and each cell's icon, value and label are found inside that cell so the shared
 * inner ids don't collide.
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

/** View binding for R.layout.layout_weather_group_hourly, one hour of the hourly page. */
public final class LayoutWeatherGroupHourlyBinding implements ViewBinding {
    @NonNull public final View rootView;
    public final ItemWeatherGroupHeaderBinding head;
    /**
     * Position sets meaning: cell1 is wind, cell2 feel, cell3 UV and cell4 humidity; these are the
     * same cell ids the daily layout uses for other data.
     */
    public final ImageView windIcon, feelIcon, uvIcon, humidityIcon;
    public final TextView windSpeed, feelText, uvText, humidityText;
    public final TextView windLabel, feelLabel, uvLabel, humidityLabel;

    public LayoutWeatherGroupHourlyBinding(@NonNull View rootView) {
        this.rootView = rootView;
        head = new ItemWeatherGroupHeaderBinding(rootView.findViewById(R.id.wg_header));
        // An absent cell id yields null, and the inner lookup on the next lines then throws
        // NullPointerException.
        View wind = rootView.findViewById(R.id.wg_cell1), feel = rootView.findViewById(R.id.wg_cell2),
                uv = rootView.findViewById(R.id.wg_cell3), humidity = rootView.findViewById(R.id.wg_cell4);
        windIcon = wind.findViewById(R.id.wg_cell_icon);
        windSpeed = wind.findViewById(R.id.wg_cell_value);
        windLabel = wind.findViewById(R.id.wg_cell_label);
        feelIcon = feel.findViewById(R.id.wg_cell_icon);
        feelText = feel.findViewById(R.id.wg_cell_value);
        feelLabel = feel.findViewById(R.id.wg_cell_label);
        uvIcon = uv.findViewById(R.id.wg_cell_icon);
        uvText = uv.findViewById(R.id.wg_cell_value);
        uvLabel = uv.findViewById(R.id.wg_cell_label);
        humidityIcon = humidity.findViewById(R.id.wg_cell_icon);
        humidityText = humidity.findViewById(R.id.wg_cell_value);
        humidityLabel = humidity.findViewById(R.id.wg_cell_label);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWeatherGroupHourlyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the group view itself, and attaching happens only when requested,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_weather_group_hourly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutWeatherGroupHourlyBinding(root);
    }
}
