package evlenia;

import com.garralia.weather.model.ResponseWeatherForecast;

/**
 * A weather card that shows part of a forecast; subclasses bind their views in bindForecast.
 */
public abstract class BaseForecastView {
    public void bindForecast(@Nullable ResponseWeatherForecast forecast) {
    }
}
