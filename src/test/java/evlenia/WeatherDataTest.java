/*
 * Each test starts a WeatherServer, which also resets Prefs and turns ads off, and stops it
 * afterwards. Requests go through the singletons WeatherManager.INSTANCE and CityManager.INSTANCE
 * with Kotlin lambdas that return Unit.INSTANCE. Their answers land in AtomicReferences that
 * WeatherServer.waitFor polls while it pumps the main looper. The tests compare the JSON bodies
 * and the request count the server saw with what callbacks and WeatherRepository return. State the
 * singletons keep between calls inside one test is part of what is checked.
 */
package evlenia;

import static org.junit.Assert.*;

import com.garralia.weather.model.City;
import com.garralia.weather.model.CityInfo;
import com.garralia.weather.model.ResponseCitySearch;
import com.garralia.weather.model.ResponseIPWeather;
import com.garralia.weather.model.ResponseWeatherForecast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weather data layer against the test's weather server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDataTest {
    /**
     * A fresh server is made per test, so request counts start at zero.
     */
    private WeatherServer weather;

    @Before
    public void start() throws Exception {
        weather = WeatherServer.start();
    }

    @After
    public void stop() throws Exception {
        weather.stop();
    }

    /**
     * Asks for city K10 with the given types. It waits first for the callback's code and then for
     * WeatherRepository to hold the forecast, so a following call is sure to see the cache. It
     * returns whatever forecast the callback got.
     */
    private ResponseWeatherForecast getWeather(List<String> types, AtomicReference<Integer> code) throws Exception {
        AtomicReference<ResponseWeatherForecast> result = new AtomicReference<>();
        WeatherManager.INSTANCE.getWeather("K10", false, 1, types, (c, forecast) -> {
            code.set(c);
            result.set(forecast);
            return Unit.INSTANCE;
        });
        // The caller must reset code to null before each call, or this wait passes at once on the
        // previous value.
        assertTrue(WeatherServer.waitFor(() -> code.get() != null));
        // The answer is cached in the background after the callback.
        assertTrue(WeatherServer.waitFor(() -> WeatherRepository.getForecast("K10") != null));
        return result.get();
    }

    @Test
    public void typedRequestsAreMergedIntoTheCityCacheAndServedFromIt() throws Exception {
        AtomicReference<Integer> code = new AtomicReference<>();
        ResponseWeatherForecast first = getWeather(Arrays.asList("CURRENT_WEATHER", "DAILY_WEATHER"), code);
        // takeRequest returns requests in arrival order, so this is the first call's body.
        JSONObject sent = new JSONObject(weather.server.takeRequest().getBody().readUtf8());
        assertEquals("K10", sent.getString("cityKey"));
        assertEquals("[\"CURRENT_WEATHER\",\"DAILY_WEATHER\"]", sent.getJSONArray("weatherTypeList").toString());
        assertTrue(sent.has("baseInfo"));
        // 200 marks an answer fetched from the network, and 201 below marks one served from cache.
        assertEquals(Integer.valueOf(200), code.get());
        assertEquals("Sunny", first.getCurrent().get(0).getWeatherText());
        // HOURLY_WEATHER was not asked for, so the server sent no hourly part.
        assertNull(first.getHourly());

        // Only the missing type goes out; the answer keeps the cached parts.
        code.set(null);
        // CURRENT_WEATHER is cached and fresh, so only HOURLY_WEATHER should be sent. The result
        // must still hold all three parts.
        ResponseWeatherForecast merged = getWeather(Arrays.asList("CURRENT_WEATHER", "HOURLY_WEATHER"), code);
        RecordedRequest second = weather.server.takeRequest();
        assertEquals("[\"HOURLY_WEATHER\"]", new JSONObject(second.getBody().readUtf8()).getJSONArray("weatherTypeList").toString());
        // The 3 hours come from this answer, and the 2 days come from the first answer kept in the
        // city cache.
        assertEquals(3, merged.getHourly().size());
        assertEquals(2, merged.getDaily().getDailyForecasts().size());
        assertNotNull(merged.getCurrent());

        // Everything cached and fresh: code 201 and no request.
        Thread.sleep(300);
        code.set(null);
        // Everything asked for is cached, so the request count stays at the 2 calls made above.
        getWeather(Arrays.asList("CURRENT_WEATHER", "DAILY_WEATHER"), code);
        assertEquals(Integer.valueOf(201), code.get());
        assertEquals(2, weather.server.getRequestCount());
    }

    @Test
    public void ipWeatherBringsItsCity() throws Exception {
        AtomicReference<ResponseIPWeather> result = new AtomicReference<>();
        // No city key is given, and the server's /weather/ip branch answers with the city Lyon.
        WeatherManager.INSTANCE.getWeatherByIp(false, 1, Arrays.asList("COUNTRY_ALERT"), (c, data) -> {
            result.set(data);
            return Unit.INSTANCE;
        });
        assertTrue(WeatherServer.waitFor(() -> result.get() != null));
        assertEquals("Lyon", result.get().getData().getLocationInfo().getLocalizedName());
        // The server sends two alerts, Storm and Flood, for COUNTRY_ALERT.
        assertEquals(2, result.get().getData().getWeatherInfo().getCountryAlerts().size());
        // The IP request body must not carry a cityKey.
        assertFalse(new JSONObject(weather.server.takeRequest().getBody().readUtf8()).has("cityKey"));

        // Asked again while fresh, it comes from the IP cache, judged by the IP request times.
        assertTrue(WeatherServer.waitFor(() -> WeatherRepository.getIpWeather() != null));
        AtomicReference<Integer> code = new AtomicReference<>();
        WeatherManager.INSTANCE.getWeatherByIp(false, 1, Arrays.asList("COUNTRY_ALERT"), (c, data) -> {
            code.set(c);
            return Unit.INSTANCE;
        });
        assertTrue(WeatherServer.waitFor(() -> code.get() != null));
        assertEquals(Integer.valueOf(201), code.get());
        // The count is still 1, so the second IP call made no request.
        assertEquals(1, weather.server.getRequestCount());
    }

    @Test
    public void locatedCityWithAnEmptyCurrentListHasNoCurrent() throws Exception {
        // K11 is saved as the located city, the one getLocationWeather reads.
        CityManager.INSTANCE.addCity(new City("K11", "Nice", null, true), true);
        // The cached forecast has an empty current list, no daily part and a date of now.
        WeatherRepository.saveWeather("K11", new ResponseWeatherForecast(null, null, Collections.emptyList(), null, null, null, new Date(), null, null));
        // This marks CURRENT_WEATHER as just fetched, so only DAILY_WEATHER should need the
        // server.
        WeatherRepository.updateTypeTime("CURRENT_WEATHER", System.currentTimeMillis());
        AtomicReference<CityInfo> result = new AtomicReference<>();
        WeatherManager.INSTANCE.getLocationWeather(Arrays.asList("CURRENT_WEATHER", "DAILY_WEATHER"), info -> {
            result.set(info);
            return Unit.INSTANCE;
        });
        assertTrue(WeatherServer.waitFor(() -> result.get() != null));
        // An empty current list yields no current entry rather than a failure, while daily comes
        // from the server.
        assertNull(result.get().getCurrent());
        assertNotNull(result.get().getDailyForecast());
    }

    @Test
    public void citySearchAndAtMostTenSavedCitiesLocatedFirst() throws Exception {
        AtomicReference<ResponseCitySearch> found = new AtomicReference<>();
        // The server answers a keyword search with one city named after the keyword and keyed
        // "S-Paris".
        CityManager.INSTANCE.requestSearchCity("Paris", search -> {
            found.set(search);
            return Unit.INSTANCE;
        });
        assertTrue(WeatherServer.waitFor(() -> found.get() != null));
        assertEquals("Paris", found.get().getKeyword());
        City paris = found.get().getData().get(0);
        assertEquals("Paris", paris.getLocalizedName());

        // Adds 11 cities, C0 to C10.
        for (int i = 0; i < 11; i++) {
            CityManager.INSTANCE.addCity(new City("C" + i, "City " + i, null, false), false);
        }
        // A second add of C10, which is already saved, must return 2.
        assertEquals(2, CityManager.INSTANCE.addCity(new City("C10", "City 10", null, false), false));
        paris.setLocation(true);
        CityManager.INSTANCE.addCity(paris, true);
        List<City> saved = CityManager.INSTANCE.getSavedCities().getData();
        // The list holds at most 10 cities. With Paris at index 0 and C10 at index 9, nine C
        // cities remain, ending with the newest.
        assertEquals(10, saved.size());
        assertEquals("S-Paris", saved.get(0).getKey());
        assertEquals("S-Paris", CityManager.INSTANCE.getDefaultCity().getKey());
        assertEquals("C10", saved.get(9).getKey());
    }
}
