/*
 * Looks up the seven views of the current-weather card by id in the constructor. Every field
 * except rootView may be null: a missing id leaves its field null instead of failing. Each found
 * view is cast to its field's type, so a view of another type throws ClassCastException.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/** View binding for R.layout.home_weather_card_one, the home page's current-weather card. */
public final class HomeWeatherCardOneBinding implements ViewBinding {
    @NonNull public final View rootView;
    public final ViewGroup container;
    public final TextView temperatureText;
    public final TextView unitText;
    public final TextView maxTempText;
    public final TextView minTempText;
    public final TextView weatherText;
    public final AppCompatTextView windText;

    public HomeWeatherCardOneBinding(@NonNull View rootView) {
        this.rootView = rootView;
        container = rootView.findViewById(R.id.hc_container);
        temperatureText = rootView.findViewById(R.id.hc_temperature);
        unitText = rootView.findViewById(R.id.hc_unit);
        maxTempText = rootView.findViewById(R.id.hc_max);
        minTempText = rootView.findViewById(R.id.hc_min);
        weatherText = rootView.findViewById(R.id.hc_weather);
        windText = rootView.findViewById(R.id.hc_wind);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeWeatherCardOneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when asked; asking with a
        // null parent throws.
        View root = inflater.inflate(R.layout.home_weather_card_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups happen in the constructor, so the binding is complete once this returns.
        return new HomeWeatherCardOneBinding(root);
    }
}
