/*
 * Fetches a forecast for the default city and passes it to a Callback. It returns at once, with no
 * call at all, when there is no default city or the city has no key.
 */
package evlenia;

import android.content.Context;

import com.garralia.weather.model.City;
import com.garralia.weather.model.ResponseWeatherForecast;

import java.util.List;

import kotlin.Unit;

public class WeatherLoader {
    public interface Callback {
        void onForecast(ResponseWeatherForecast forecast);
    }

    /** Requests these forecast types for the default city in the background (MainContentLoader, NotifyManager). */
    public void loadForecast(Context context, List<String> types, Callback callback) {
        City city = CityManager.INSTANCE.getDefaultCity();
        if (city == null || city.getKey() == null) return;
        // The 0 is the value WeatherTimeChecker.isDaemonRequest treats as a background load. The
        // cached forecast, possibly null, goes along too. The response code is ignored, and a null
        // forecast never reaches the callback.
        WeatherManager.INSTANCE.requestWeather(city.getKey(), 0, types, (code, forecast) -> {
            if (forecast != null) callback.onForecast(forecast);
            return Unit.INSTANCE;
        }, WeatherRepository.getForecast(city.getKey()));
    }
}
