package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The full-screen ad calls the screens make (AdManager -> InterstitialAdManager).
 * No unit's network type can be read here (its names are hidden strings), so no ad loads: every
 * request must still end in the callback the screen waits on, so the screen goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {
    static final String PLACEMENT = "tb_weather_detail_sports_inter";

    static class Screen extends ForecastCallbacks {
        int finished;
        int errors;

        @Override
        public void onFinish() {
            finished++;
        }

        @Override
        public void onError() {
            errors++;
        }
    }

    @Before
    public void reset() {
        // Every hidden pref key is "": drop what the app's start stored there (a flag, not the long the cache reads).
        Prefs.getPreferences().edit().clear().commit();
        AppManager.adsDisabled = false;
        AppManager.getInstance().adEnabled = true;
        ConfigCache.getInstance().clearCache();
        PrefetchManager2.getInstance().evict();
    }

    @After
    public void restore() {
        AppManager.adsDisabled = false;
        AppManager.getInstance().adEnabled = false;
    }

    @Test
    public void adsOffTheScreenGoesOnWithoutAnAd() {
        AppManager.adsDisabled = true;
        Screen screen = new Screen();
        AdManager.getInstance().report(PLACEMENT, screen);
        AdManager.getInstance().showOrFallback(PLACEMENT, screen);
        // "No ad" reaches both of the screen's callbacks (the app's screens each handle one of them).
        assertEquals(2, screen.finished);
        assertEquals(2, screen.errors);
        assertFalse(AdManager.getInstance().hasFlag(PLACEMENT));
    }

    @Test
    public void showAfterAFailedLoadTellsTheScreen() {
        Screen screen = new Screen();
        WeatherTracker.INSTANCE.trackSportsDetail(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.errors);
        assertEquals(1, screen.finished);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(InterstitialAdManager.getInstance().isReadyToShow(PLACEMENT));
    }

    @Test
    public void offlineShowWithTimeoutFailsAtOnce() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        Screen screen = new Screen();
        AdManager.getInstance().report(PLACEMENT, screen);
        assertEquals(1, screen.errors);
    }

    @Test
    public void preloadWithTimeoutGivesUpWhenNothingIsCached() {
        final String[] answer = new String[2];
        InterstitialAdManager.getInstance().prefetchWithTimeout(PLACEMENT, 1000L, new AdLoadCallback() {
            @Override
            public void onLoaded(String placement) {
                answer[0] = placement;
            }

            @Override
            public void onFailedToLoad(String placement) {
                answer[1] = placement;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(answer[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertNull(answer[0]);
        assertEquals(PLACEMENT, answer[1]);
    }
}
