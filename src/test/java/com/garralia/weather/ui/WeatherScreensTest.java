/*
 * Drives the weather detail page in Robolectric against a WeatherServer started afresh for each
 * test, then follows its controls to the alerts, index, hourly, daily and air-quality pages and
 * checks what each shows. start() clears the shared view-model store so each test loads its own
 * forecast. stop() restores the default time zone and the ℃ unit that tests change, then stops the
 * server. openDetail builds the detail page from a city JSON extra and waits until the temperature
 * reads 20; openNext clicks a view, checks which activity the click started and builds it. The
 * last two tests check chart drawing and ISO date formatting without the server.
 */
package com.garralia.weather.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garralia.weather.model.UnitInfo;
import com.garralia.weather.ui.mikchart.HourlyActivity;
import com.garralia.weather.ui.mikchart.view.CustomWeatherView;
import com.google.android.material.tabs.TabLayout;
import com.peltalio.browser.R;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import evlenia.BitmapItem;
import evlenia.CityManager;
import evlenia.CommonExtKt;
import evlenia.ShareViewModelKt;
import evlenia.TemperatureHelper;
import evlenia.WeatherServer;

/** The weather detail page and the pages it opens, against the test's weather server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreensTest {
    /**
     * Its paths list holds the request paths in the order they arrived; tests read the first, the
     * last, or search all of them.
     */
    private WeatherServer weather;
    private Application app;
    /**
     * JUnit builds a new instance per test, so this holds the zone from before each test, which
     * stop() puts back after the hourly test sets UTC.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void start() throws Exception {
        weather = WeatherServer.start();
        app = RuntimeEnvironment.getApplication();
        // The detail page's view model is shared process-wide; start each test without one.
        ShareViewModelKt.getStores().clear();
    }

    @After
    public void stop() throws Exception {
        // Both the time zone and the unit are set through static calls, so they are restored in
        // @After, which runs even when a test fails.
        TimeZone.setDefault(zone);
        TemperatureHelper.setUnit(new UnitInfo("℃", 17));
        weather.stop();
    }

    /**
     * A ClassCastException here means the id does not name a TextView.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Counts the adapter's items, not laid-out children; it gives 0 while no adapter is attached,
     * so a waitFor poll keeps trying instead of throwing.
     */
    private static int rows(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * The extra is hand-built JSON holding the given key and the name Paris.
     */
    private WeatherDetailActivity openDetail(String key) throws Exception {
        Intent intent = new Intent(app, WeatherDetailActivity.class)
                .putExtra(WeatherDetailActivity.EXTRA_CITY, "{\"key\":\"" + key + "\",\"localizedName\":\"Paris\"}");
        WeatherDetailActivity page = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        // The temperature reads 20 only once the server's forecast has loaded, so callers get a
        // page that is already filled.
        assertTrue(WeatherServer.waitFor(() -> "20".equals(text(page, R.id.wd_temperature))));
        return page;
    }

    private <T extends Activity> T openNext(Activity from, int clicked, Class<T> type) {
        // The click must start an activity: if none was started, next is null and the assertion
        // line throws a NullPointerException.
        from.findViewById(clicked).performClick();
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void detailPageShowsTheCityForecast() throws Exception {
        WeatherDetailActivity page = openDetail("K1");
        // The detail page's first request goes to the city endpoint, not the IP one.
        assertTrue(weather.paths.get(0).endsWith("weather/city"));
        assertEquals("Paris", text(page, R.id.wd_city_name));
        assertEquals("℃", text(page, R.id.wd_temperature_unit));
        assertEquals("Sunny", text(page, R.id.wd_summary));
        assertEquals("24℃", text(page, R.id.wd_high_temp));
        assertEquals("2 weather alerts", text(page, R.id.wd_alert_text));
        assertEquals("42", text(page, R.id.wd_aq_value));
    }

    @Test
    public void locateAsksPermissionThenLoadsTheFoundCity() throws Exception {
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        WeatherDetailActivity page = openDetail("K2");

        // GPS off: the settings dialog sends the user to the location settings.
        page.findViewById(R.id.wd_refresh).performClick();
        // Runs the posted work that shows the GPS dialog, so getLatestDialog finds it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The settings intent is recorded on the application's shadow, so that is where it is read
        // from.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // With GPS on and a fix in place, the second refresh click gets past the settings dialog
        // to the permission request.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(2.25);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        Thread.sleep(850); // the refresh button takes one click per 800 ms
        page.findViewById(R.id.wd_refresh).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Robolectric records the request instead of showing a prompt, so the test grants the
        // permissions and replies itself; new int[n] is all zeros, which equals
        // PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);

        // The located city is fetched through the weather/ip path; the name and key then come from
        // the server's reply for latitude 48.5, and that city becomes the default, marked as a
        // location.
        assertTrue(WeatherServer.waitFor(() -> weather.paths.stream().anyMatch(p -> p.endsWith("weather/ip"))));
        assertEquals("Near 48.5", text(page, R.id.wd_city_name));
        assertEquals("S-Near 48.5", CityManager.INSTANCE.getDefaultCity().getKey());
        assertTrue(CityManager.INSTANCE.getDefaultCity().isLocation());
    }

    @Test
    public void unitSwitchRedrawsTheDetailPage() throws Exception {
        WeatherDetailActivity page = openDetail("K3");
        // The switch opens a popup window; choosing fahrenheit turns 20℃ into 68 (20 × 9/5 + 32)
        // and the 24℃ high into 75 (75.2 shown as a whole number).
        page.findViewById(R.id.wd_unit_switch).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.fahrenheit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("68", text(page, R.id.wd_temperature));
        assertEquals("℉", text(page, R.id.wd_temperature_unit));
        assertEquals("75℉", text(page, R.id.wd_high_temp));
    }

    @Test
    public void alertsPageListsTheCityAlertsAndTheIpAlerts() throws Exception {
        WeatherDetailActivity page = openDetail("K4");
        // The alert row opens BadWeatherHintActivity, whose list fills with the forecast's two
        // alerts while the empty view stays hidden.
        BadWeatherHintActivity alerts = openNext(page, R.id.wd_alert_row, BadWeatherHintActivity.class);
        assertTrue(WeatherServer.waitFor(() -> rows(alerts.getWindow().getDecorView(), R.id.bw_list) == 2));
        assertEquals(View.GONE, alerts.findViewById(R.id.bw_empty).getVisibility());

        // Built directly with the city_with_no_location extra, this page fetches from the IP
        // endpoint, so the most recent recorded path ends with weather/ip.
        BadWeatherHintActivity byIp = Robolectric.buildActivity(BadWeatherHintActivity.class,
                new Intent(app, BadWeatherHintActivity.class).putExtra("city_with_no_location", true)).setup().get();
        assertTrue(WeatherServer.waitFor(() -> rows(byIp.getWindow().getDecorView(), R.id.bw_list) == 2));
        assertTrue(weather.paths.get(weather.paths.size() - 1).endsWith("weather/ip"));
    }

    @Test
    public void indexPageHasSixTabsEachListingItsItems() throws Exception {
        WeatherDetailActivity page = openDetail("K5");
        WeatherIndexActivity index = openNext(page, R.id.wd_index_more, WeatherIndexActivity.class);
        TabLayout tabs = index.findViewById(R.id.tabs_id);
        // Waits until all six tabs exist and the first tab's list holds one row.
        assertTrue(WeatherServer.waitFor(() -> tabs.getTabCount() == 6 && rows(index.getWindow().getDecorView(), R.id.wi_list) == 1));
        tabs.getTabAt(5).select();
        assertTrue(WeatherServer.waitFor(() -> {
            // The last tab's fragment is looked up by the tag f5 and is read only once its view
            // exists.
            Fragment pests = index.getSupportFragmentManager().findFragmentByTag("f5");
            return pests != null && pests.getView() != null && rows(pests.getView(), R.id.wi_list) == 6;
        }));
    }

    @Test
    public void hourlyDailyAndAirQualityPagesOpenFromTheDetailPage() throws Exception {
        // UTC differs from the forecast's +08:00 offset: if the device zone were used, 10:00+08:00
        // would show as 02:00.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        WeatherDetailActivity page = openDetail("K6");
        HourlyActivity hourly = openNext(page, R.id.hf_title, HourlyActivity.class);
        assertTrue(WeatherServer.waitFor(() -> rows(hourly.getWindow().getDecorView(), R.id.recycler_view) == 3));
        assertEquals("Paris", text(hourly, R.id.wl_title));
        // A row shows the forecast's own hour ("2024-05-01T10:00:00+08:00"), not the device zone's.
        RecyclerView hours = hourly.findViewById(R.id.recycler_view);
        // The adapter can hold rows before any of them are laid out, so the test waits for a child
        // view before reading its date.
        assertTrue(WeatherServer.waitFor(() -> hours.getChildCount() > 0));
        assertEquals("10:00", ((TextView) hours.getChildAt(0).findViewById(R.id.wg_date)).getText().toString());

        // Each page is opened from the still-built detail page, and every click's intent is taken
        // from that page's shadow.
        DailyActivity daily = openNext(page, R.id.wd_daily_card, DailyActivity.class);
        assertTrue(WeatherServer.waitFor(() -> rows(daily.getWindow().getDecorView(), R.id.recycler_view) == 2));

        AirQualityActivity air = openNext(page, R.id.wd_aq_detail, AirQualityActivity.class);
        ViewGroup content = air.findViewById(R.id.content_layout);
        // The air-quality line is appended last, so the test polls until the last child is a
        // TextView that holds it.
        assertTrue(WeatherServer.waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof TextView
                && ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString().contains("AirQuality: 42 Good")));
    }

    @Test
    public void chartDrawsTheSecondRowInTheSecondaryLabelColor() {
        // Runs without the server: one item with a 1x1 bitmap, whose two labels are the hour and
        // the date.
        CustomWeatherView chart = new CustomWeatherView(app);
        chart.setItems(java.util.Collections.singletonList(new BitmapItem(
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), "10:00", "05-01", 20, 10, false)), false);
        chart.setSecondaryLabelColor(Color.RED);
        Map<String, Integer> colors = new HashMap<>();
        // The Canvas subclass records each string's paint colour instead of drawing it, and onDraw
        // is called directly without any layout.
        chart.onDraw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                colors.put(text, paint.getColor());
            }
        });
        // The first label row keeps white, while the second takes the colour set above.
        assertEquals(Color.WHITE, (int) colors.get("10:00"));
        assertEquals(Color.RED, (int) colors.get("05-01"));
    }

    @Test
    public void dailyDatesWithFractionalSecondsShowAndOthersShowBlank() {
        // The fractional .250 seconds still parse; a date with no time part gives an empty string
        // instead of throwing.
        assertEquals("07:00", CommonExtKt.formatIsoDate("2024-05-01T07:00:00.250+08:00", "HH:mm"));
        assertEquals("", CommonExtKt.formatIsoDate("2024-05-01", "HH:mm"));
    }
}
