package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garralia.weather.ui.WeatherDetailActivity;
import com.peltalio.browser.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evlenia.FunctionAdapter;
import evlenia.HomeFragment;
import evlenia.ShareViewModelKt;
import evlenia.WeatherServer;

/**
 * The home page's weather tile opens the weather detail page. The tile
 * puts the city JSON and its source under one hidden (blank) key, which the page does not read
 * (its key is "param2"), so the page opens without a city and asks for no weather here.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherHomeTileTest {
    private WeatherServer weather;

    @Before
    public void start() throws Exception {
        weather = WeatherServer.start();
        ShareViewModelKt.getStores().clear();
        BrowserTestSupport.openStores();
    }

    @After
    public void stop() throws Exception {
        weather.stop();
    }

    @Test
    public void weatherTileOpensTheDetailPage() throws Exception {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        HomeFragment home = browser.homeFragment;
        FunctionAdapter grid = (FunctionAdapter) home.binding.functionalAreaGridView.getAdapter();
        home.onItemClick(grid.items.get(3));
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), next.getComponent().getClassName());

        WeatherDetailActivity page = Robolectric.buildActivity(WeatherDetailActivity.class, next).setup().get();
        assertFalse(page.isFinishing());
        assertNotNull(page.findViewById(R.id.wd_temperature));
    }
}
