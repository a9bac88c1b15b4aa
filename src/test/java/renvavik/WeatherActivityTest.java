package renvavik;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garralia.weather.model.City;
import com.peltalio.browser.R;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evlenia.CityManager;
import evlenia.WeatherManager;
import evlenia.WeatherServer;

/**
 * The standalone weather screen for the saved city, in its weather mode
 * and in its card mode (the home page's type-1 weather card). Its third mode (the hourly
 * forecast) is read from an extra under the same hidden key as the card mode, so no intent
 * reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    private WeatherServer weather;
    private Application app;

    @Before
    public void start() throws Exception {
        weather = WeatherServer.start();
        app = RuntimeEnvironment.getApplication();
        CityManager.INSTANCE.addCity(new City("K8", "Paris", null, true), true);
        // The home page has loaded the city's weather before this screen shows.
        AtomicBoolean loaded = new AtomicBoolean();
        WeatherManager.INSTANCE.getWeather("K8", false, 1, WeatherManager.defaultWeatherTypes(), (code, forecast) -> {
            loaded.set(forecast != null);
            return Unit.INSTANCE;
        });
        assertTrue(WeatherServer.waitFor(() -> loaded.get() && evlenia.WeatherRepository.getForecast("K8") != null));
    }

    @After
    public void stop() throws Exception {
        weather.stop();
    }

    private static String text(WeatherActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void weatherModeShowsTheSavedCityForecast() {
        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class,
                new Intent(app, WeatherActivity.class)).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.weather_layout).getVisibility());
        assertEquals("20", text(screen, R.id.current_temperature));
        assertEquals("℃", text(screen, R.id.temperature_unit));
        assertEquals("24", text(screen, R.id.max_temperature));
        assertEquals("12", text(screen, R.id.min_temperature));
        assertEquals("Sunny", text(screen, R.id.weather_text));
    }

    @Test
    public void cardModeBindsTheWeatherCard() throws Exception {
        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class,
                new Intent(app, WeatherActivity.class).putExtra("", true)).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_layout).getVisibility());
        assertTrue(WeatherServer.waitFor(() -> "20".equals(text(screen, R.id.hc_temperature))));
        assertEquals("℃", text(screen, R.id.hc_unit));
    }
}
