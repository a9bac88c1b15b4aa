/*
 * A MockWebServer Dispatcher that builds each answer from the request's JSON body. A search call
 * gets one city, an ip call gets a forecast plus the fixed city Lyon, and any other call gets a
 * forecast only if its body has cityKey, else 400. start() sets the application, Prefs and
 * WeatherApiClient.baseUrl, and saves the ads flag that stop() puts back, so each start needs a
 * matching stop. waitFor lets tests reach callbacks from background threads by alternating looper
 * idling with real sleeps.
 */
package evlenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

/**
 * The weather server of the tests, on this machine: each call is answered from its JSON body,
 * with only the parts its weatherTypeList asks for (the city search by keyword or by position).
 */
public final class WeatherServer extends Dispatcher {
    public final MockWebServer server = new MockWebServer();
    /**
     * Holds AppManager.adsDisabled as it was before start forced it to true.
     */
    private boolean adsWereDisabled;
    /** The path of each call, in order. */
    public final List<String> paths = new CopyOnWriteArrayList<>();

    /** Starts the server, points the weather client's base URL setting at it, readies the context. */
    public static WeatherServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application and Prefs are set up again here, so Prefs values left by earlier tests
        // are dropped.
        AppEnvironment.application = app;
        Prefs.preferences = null;
        Prefs.init(app);
        WeatherServer weather = new WeatherServer();
        weather.adsWereDisabled = AppManager.adsDisabled;
        AppManager.adsDisabled = true;
        // The dispatcher is set before start, so every request goes through dispatch.
        weather.server.setDispatcher(weather);
        weather.server.start();
        // Unlike ServerApi in the request-task tests, the base URL here keeps its trailing slash.
        WeatherApiClient.baseUrl = weather.server.url("/").toString();
        return weather;
    }

    public void stop() throws Exception {
        AppManager.adsDisabled = adsWereDisabled;
        server.shutdown();
    }

    /** Runs the main looper (and real time, for the network) until the condition holds. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 100 rounds of 50 ms of looper time plus 50 ms of real sleep, about 5 s in all. It
        // returns false on timeout, and callers assertTrue on that.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Boolean.TRUE.equals treats a null from the condition as not yet.
            if (Boolean.TRUE.equals(condition.call())) return true;
            Thread.sleep(50);
        }
        return false;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            // The body is read from a clone so the recorded request stays readable when tests call
            // takeRequest().getBody() later.
            JSONObject body = new JSONObject(request.getBody().clone().readUtf8());
            String path = request.getPath();
            paths.add(path);
            if (path.endsWith("weather/search")) {
                // Type 2 names the city "Near " plus the latitude, and any other type uses the
                // keyword. The keyword Paris therefore gives the key S-Paris.
                String name = body.getInt("type") == 2 ? "Near " + body.getString("lat") : body.getString("keyword");
                return answer(new JSONArray().put(city("S-" + name, name)));
            }
            // The type list's JSON text is searched with contains, so each type is matched as a
            // substring.
            JSONObject forecast = forecast(body.getJSONArray("weatherTypeList").toString());
            if (path.endsWith("weather/ip")) {
                return answer(new JSONObject().put("weatherInfo", forecast).put("locationInfo", city("IP-1", "Lyon")));
            }
            return body.has("cityKey") ? answer(forecast) : new MockResponse().setResponseCode(400);
        } catch (JSONException e) {
            // A body that is not JSON or lacks a needed field gets a 500.
            return new MockResponse().setResponseCode(500);
        }
    }

    private static MockResponse answer(Object data) throws JSONException {
        // Every success is wrapped as {code: 200, data: ...}.
        return new MockResponse().setBody(new JSONObject().put("code", 200).put("data", data).toString());
    }

    private static JSONObject city(String key, String name) throws JSONException {
        return new JSONObject().put("key", key).put("localizedName", name);
    }

    private static JSONObject value(double value, int unitType) throws JSONException {
        // unitType 17 is labelled C and any other is labelled km/h. Temperatures use 17 and wind
        // speed uses 7.
        return new JSONObject().put("value", value).put("unit", unitType == 17 ? "C" : "km/h").put("unitType", unitType);
    }

    private static JSONObject forecast(String types) throws JSONException {
        // Epoch fields are in seconds.
        long now = System.currentTimeMillis() / 1000;
        // The framework's clock (DateUtils.isToday) runs from Robolectric's start, not from now.
        long today = ShadowSystem.currentTimeMillis() / 1000;
        JSONObject forecast = new JSONObject();
        if (types.contains("CURRENT_WEATHER")) {
            forecast.put("current", new JSONArray().put(new JSONObject().put("weatherText", "Sunny")
                    .put("weatherIcon", 1).put("epochTime", now)
                    .put("temperature", new JSONObject().put("metric", value(20, 17)))));
            forecast.put("airAndPollen", new JSONArray().put(new JSONObject().put("name", "AirQuality")
                    .put("value", 42).put("category", "Good")));
        }
        if (types.contains("HOURLY_WEATHER")) {
            JSONArray hours = new JSONArray();
            // Three hours at now, now plus 3600 and now plus 7200, at 18, 19 and 20 degrees.
            for (int i = 0; i < 3; i++) {
                hours.put(new JSONObject().put("dateTime", "2024-05-01T1" + i + ":00:00+08:00")
                        .put("epochDateTime", now + i * 3600).put("weatherIcon", 1).put("temperature", value(18 + i, 17)));
            }
            forecast.put("hourly", hours);
        }
        if (types.contains("DAILY_WEATHER")) {
            JSONArray days = new JSONArray();
            // Two days at today and today plus 86400, with minimums 12 and 13 and maximums 24 and
            // 25.
            for (int i = 0; i < 2; i++) {
                days.put(new JSONObject().put("date", "2024-05-0" + (i + 1) + "T07:00:00+08:00")
                        .put("epochDate", today + i * 86400)
                        .put("temperature", new JSONObject().put("minimum", value(12 + i, 17)).put("maximum", value(24 + i, 17)))
                        .put("day", new JSONObject().put("icon", 1).put("iconPhrase", "Sunny")
                                .put("wind", new JSONObject().put("speed", value(10, 7)))));
            }
            forecast.put("daily", new JSONObject().put("dailyForecasts", days));
        }
        if (types.contains("COUNTRY_ALERT")) {
            JSONArray alerts = new JSONArray();
            for (String text : new String[]{"Storm", "Flood"}) {
                // alertId is the text's length, so Storm and Flood both carry 5.
                alerts.put(new JSONObject().put("alertId", text.length()).put("description", new JSONObject().put("localized", text))
                        .put("color", new JSONObject().put("name", "Red"))
                        .put("area", new JSONArray().put(new JSONObject().put("name", "North")
                                .put("startTime", "2024-05-01T07:00:00+08:00").put("endTime", "2024-05-01T19:00:00+08:00")
                                .put("summary", text + " warning"))));
            }
            forecast.put("countryAlerts", alerts);
        }
        if (types.contains("WEATHER_INDEX")) {
            JSONObject index = new JSONObject();
            String[] categories = {"health", "outdoorActivities", "travelCommute", "homeGarden", "allergies", "pests"};
            // Category c gets c+1 items, so health has 1 and pests has 6.
            for (int c = 0; c < categories.length; c++) {
                JSONArray items = new JSONArray();
                for (int i = 0; i <= c; i++) {
                    items.put(new JSONObject().put("id", i).put("name", categories[c] + " " + i).put("category", "Good").put("text", "fine"));
                }
                index.put(categories[c], items);
            }
            forecast.put("index", index);
        }
        return forecast;
    }
}
