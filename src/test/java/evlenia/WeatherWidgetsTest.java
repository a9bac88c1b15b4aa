/*
 * Checks, under Robolectric with a local weather server started before and stopped after each
 * test, that both weather widget providers are registered for widget updates, draw the stored
 * city's temperature in the chosen unit, send a broadcast bound to this package when tapped, and
 * each get a redraw broadcast with their own widget ids when the unit changes. The unit is static
 * state in TemperatureHelper, so teardown restores ℃ for the next test. Each test adds the city to
 * the CityManager singleton before any widget is created, so the first draw already has a city to
 * show.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.garralia.weather.model.City;
import com.garralia.weather.model.UnitInfo;
import com.peltalio.browser.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The two home-screen weather widgets draw the located city and follow the unit. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetsTest {
    /**
     * Started afresh for each test in start() and stopped in stop(); its server field counts the
     * requests the widgets make.
     */
    private WeatherServer weather;

    @Before
    public void start() throws Exception {
        weather = WeatherServer.start();
    }

    @After
    public void stop() throws Exception {
        // Runs before the server stops, so ℉ does not carry into the next test, where the widgets
        // must read 20 rather than 68.
        TemperatureHelper.setUnit(new UnitInfo("℃", 17));
        weather.stop();
    }

    /**
     * Reads the text of one view in the remote views last drawn for that widget id; the cast
     * throws if the view is not a TextView.
     */
    private static String text(ShadowAppWidgetManager widgets, int id, int view) {
        return ((TextView) widgets.getViewFor(id).findViewById(view)).getText().toString();
    }

    @Test
    public void bothWidgetsDrawTheLocatedCityFollowTheUnitAndRefreshOnTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> receivers = new ArrayList<>();
        // Collects the receivers in this app that answer ACTION_APPWIDGET_UPDATE, so the test
        // fails if either provider is missing from the manifest.
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), 0)) {
            receivers.add(info.activityInfo.name);
        }
        assertTrue(receivers.contains(MainWeatherWidget.class.getName()));
        assertTrue(receivers.contains(MainWeatherWidget1.class.getName()));

        // Creating a widget runs its provider's first update, so the city must be stored
        // beforehand.
        CityManager.INSTANCE.addCity(new City("K9", "Paris", null, true), true);
        TemperatureHelper.setUnit(new UnitInfo("℉", 18));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int two = widgets.createWidget(MainWeatherWidget.class, R.layout.tbwrrwoot);
        int one = widgets.createWidget(MainWeatherWidget1.class, ResourceIds2.LayoutIds.mainWeatherWidget);
        // Widgets load asynchronously, so this polls until both show 68, the reading the second
        // test sees as 20 under ℃ (20 × 9/5 + 32 = 68).
        assertTrue(WeatherServer.waitFor(() -> "68".equals(text(widgets, two, R.id.bosuwrbu))
                && "68".equals(text(widgets, one, ResourceIds2.Ids.temperatureText))));
        assertEquals("℉", text(widgets, two, R.id.rtrousbo));
        assertEquals("℉", text(widgets, one, ResourceIds2.Ids.temperatureLabel));
        assertEquals("24℃/12℃", text(widgets, two, R.id.rtbbrr));
        assertTrue(text(widgets, two, R.id.routos).startsWith("Paris "));
        assertEquals("Paris", text(widgets, one, ResourceIds2.Ids.cityName));

        // A tap reloads the widget: with the cache gone, from the server.
        app.getSharedPreferences("weather_cache", 0).edit().clear().commit();
        // Taken before the tap so the wait below proves a new request went out.
        int requests = weather.server.getRequestCount();
        widgets.getViewFor(two).findViewById(R.id.urusu).performClick();
        List<Intent> taps = shadowOf(app).getBroadcastIntents();
        assertEquals(app.getPackageName(), taps.get(taps.size() - 1).getPackage());
        // With the cache cleared, the widget can only draw 68 again after a fresh request reaches
        // the server.
        assertTrue(WeatherServer.waitFor(() -> weather.server.getRequestCount() > requests
                && "68".equals(text(widgets, two, R.id.bosuwrbu))));

        // Job 3: a unit change asks each widget provider to redraw its own widgets. (Robolectric
        // hands an explicit broadcast to every receiver whose filter has its action, so the
        // redraw itself is checked above, by drawing after the change, not here.)
        shadowOf(app).clearBroadcastIntents();
        TemperatureHelper.setUnit(new UnitInfo("℃", 17));
        List<String> redraws = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Builds "class name [ids]" from each broadcast sent after the unit change; the checks
            // below need exactly one widget id per provider.
            redraws.add(sent.getComponent().getClassName() + " "
                    + java.util.Arrays.toString(sent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)));
        }
        assertTrue(redraws.contains(MainWeatherWidget.class.getName() + " [" + two + "]"));
        assertTrue(redraws.contains(MainWeatherWidget1.class.getName() + " [" + one + "]"));
    }

    @Test
    public void eachWidgetOfTheFirstKindRefreshesItselfOnTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CityManager.INSTANCE.addCity(new City("K9", "Paris", null, true), true);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Two widgets of the same provider, so each tap must carry its own widget id rather than a
        // shared one.
        int first = widgets.createWidget(MainWeatherWidget1.class, ResourceIds2.LayoutIds.mainWeatherWidget);
        int second = widgets.createWidget(MainWeatherWidget1.class, ResourceIds2.LayoutIds.mainWeatherWidget);
        assertTrue(WeatherServer.waitFor(() -> "20".equals(text(widgets, first, ResourceIds2.Ids.temperatureText))
                && "20".equals(text(widgets, second, ResourceIds2.Ids.temperatureText))));
        for (int id : new int[]{first, second}) {
            widgets.getViewFor(id).findViewById(ResourceIds2.Ids.widgetRoot).performClick();
            List<Intent> taps = shadowOf(app).getBroadcastIntents();
            assertEquals(app.getPackageName(), taps.get(taps.size() - 1).getPackage());
            assertEquals(id, taps.get(taps.size() - 1).getIntExtra("appWidgetId", 0));
        }
    }
}
