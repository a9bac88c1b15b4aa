/*
 * Binds the hourly forecast layout. The constructor looks up the title, action, chart container,
 * chart and five icon and time pairs by id once, and inflate builds the layout and then binds it.
 * findViewById yields null for an id missing from the layout.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garralia.weather.ui.mikchart.view.CustomWeatherView;
import com.peltalio.browser.R;

/**
 * View binding for R.layout.layout_hourly_forecast, the five-hour card: rootView is its title,
 * which opens the hourly page; stateSource is the temperature chart.
 */
public final class ForecastBinding implements ViewBinding {
    @NonNull public final View root;
    /**
     * Despite its name, rootView is the title TextView; the layout's root view is root, which
     * getRoot returns.
     */
    public final TextView rootView;
    public final View actionView;
    public final View chartContainer;
    public final CustomWeatherView stateSource;
    /**
     * Five columns matched by index: icon1 goes with time1, up to icon5 with time5.
     */
    public final ImageView icon1, icon2, icon3, icon4, icon5;
    public final TextView time1, time2, time3, time4, time5;

    public ForecastBinding(@NonNull View root) {
        this.root = root;
        rootView = root.findViewById(R.id.hf_title);
        actionView = root.findViewById(R.id.hf_action);
        chartContainer = root.findViewById(R.id.hf_chart_container);
        stateSource = root.findViewById(R.id.hf_chart);
        icon1 = root.findViewById(R.id.hf_icon1);
        icon2 = root.findViewById(R.id.hf_icon2);
        icon3 = root.findViewById(R.id.hf_icon3);
        icon4 = root.findViewById(R.id.hf_icon4);
        icon5 = root.findViewById(R.id.hf_icon5);
        time1 = root.findViewById(R.id.hf_time1);
        time2 = root.findViewById(R.id.hf_time2);
        time3 = root.findViewById(R.id.hf_time3);
        time4 = root.findViewById(R.id.hf_time4);
        time5 = root.findViewById(R.id.hf_time5);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ForecastBinding bind(@NonNull View root) {
        return new ForecastBinding(root);
    }

    @NonNull
    public static ForecastBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand, so root is the
        // inflated view itself and not the parent. parent may be null only when attachToParent is
        // false.
        View root = inflater.inflate(R.layout.layout_hourly_forecast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
