/*
 * Runs WeatherDetailActivity under Robolectric against a local WeatherServer and counts forecast
 * deliveries on the detail view model to tell when the page loads. The model comes from the shared
 * store under "weather_detail_vm", so the observer sees the page's own loads. In order, it checks
 * that a quick pause and resume keeps one load, that moving the private lastRefreshTime six
 * minutes back makes the next resume load, and that calling the SwipeRefreshLayout's listener
 * loads a third time and ends the spinner.
 */
package com.garralia.weather.ui;

import static org.junit.Assert.*;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peltalio.browser.R;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import evlenia.ShareViewModelKt;
import evlenia.WeatherDetailViewModel;
import evlenia.WeatherServer;

/** The detail page loads again on pull-to-refresh and on a return after 5 minutes, not before. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailRefreshTest {
    private WeatherServer weather;

    @Before
    public void start() throws Exception {
        weather = WeatherServer.start();
        // The shared stores are global, so they are emptied before each test and no model from an
        // earlier test keeps its data.
        ShareViewModelKt.getStores().clear();
    }

    @After
    public void stop() throws Exception {
        weather.stop();
    }

    @Test
    public void reloadsOnPullAndOnAReturnAfterFiveMinutes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class)
                .putExtra(WeatherDetailActivity.EXTRA_CITY, "{\"key\":\"R1\",\"localizedName\":\"Paris\"}");
        ActivityController<WeatherDetailActivity> controller = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup();
        WeatherDetailActivity page = controller.get();
        // Uses the page's store key, so this returns the page's model rather than a new one.
        WeatherDetailViewModel model = new ViewModelProvider(ShareViewModelKt.getStores().get("weather_detail_vm"),
                new ViewModelProvider.NewInstanceFactory()).get(WeatherDetailViewModel.class);
        AtomicInteger loads = new AtomicInteger();
        model.getForecastLiveData().observeForever(forecast -> loads.incrementAndGet());
        // The load during setup must count exactly once.
        assertTrue(WeatherServer.waitFor(() -> loads.get() == 1));

        // Back within five minutes: the page keeps what it has.
        controller.pause().resume();
        // waitFor is expected to time out here: false means no second load came.
        assertFalse(WeatherServer.waitFor(() -> loads.get() > 1));

        // The last load was six minutes ago: the return loads again.
        Field last = WeatherDetailActivity.class.getDeclaredField("lastRefreshTime");
        last.setAccessible(true);
        // 6 × 60 × 1000 = 360000 ms back, past the five-minute limit.
        last.setLong(page, System.currentTimeMillis() - 6 * 60 * 1000);
        controller.pause().resume();
        assertTrue(WeatherServer.waitFor(() -> loads.get() == 2));

        // Pull-to-refresh: the page's own listener, as the layout calls it when released.
        SwipeRefreshLayout swipe = page.findViewById(R.id.wd_swipe_refresh);
        // Reads the layout's private listener field by reflection, so the call below runs the
        // page's own refresh code without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The third load must arrive and the spinner must be off again.
        assertTrue(WeatherServer.waitFor(() -> loads.get() == 3 && !swipe.isRefreshing()));
    }
}
