/*
 * Keeps a lifecycle owner and a weather card, and passes each forecast to the card by setting the
 * owner and the forecast first, then calling bindData.
 */
package evlenia;

import androidx.lifecycle.LifecycleOwner;

import com.garralia.weather.model.ResponseWeatherForecast;

/** Puts each forecast the screen receives into its weather card. */
public final class WeatherBinder {
    public final LifecycleOwner owner;
    public final WeatherCardView card;

    public WeatherBinder(LifecycleOwner owner, WeatherCardView card) {
        this.owner = owner;
        this.card = card;
    }

    public final void bind(ResponseWeatherForecast forecast) {
        // A binder built with a null card ignores every forecast it receives.
        if (card == null) {
            return;
        }
        card.setLifecycleOwner(owner);
        card.setForecast(forecast);
        card.bindData();
    }
}
