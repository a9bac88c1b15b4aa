/*
 * Looks up the weather screen's two buttons and its card once by id, and wraps the forecast
 * section in its own ForecastBinding.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/**
 * View binding for R.layout.activity_weather, the standalone weather screen: its three layouts
 * (weather, forecast, empty) and their buttons.
 */
public final class ActivityWeatherBinding implements ViewBinding {
    @NonNull public final View rootView;
    public final TextView errorButton;
    public final TextView mainButton;
    public final WeatherCardView card;
    public final ForecastBinding forecastBinding;

    public ActivityWeatherBinding(@NonNull View rootView) {
        this.rootView = rootView;
        errorButton = rootView.findViewById(R.id.aw_close);
        mainButton = rootView.findViewById(R.id.aw_open);
        card = rootView.findViewById(R.id.aw_card);
        // ForecastBinding.bind is given the forecast's own view, so that binding works inside that
        // part of the screen.
        forecastBinding = ForecastBinding.bind(rootView.findViewById(R.id.aw_forecast));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent; the caller must attach getRoot() before it shows.
        return new ActivityWeatherBinding(inflater.inflate(R.layout.activity_weather, null, false));
    }
}
