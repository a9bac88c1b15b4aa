package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import evlenia.Analytics;
import evlenia.AppManager;
import evlenia.EventLogger;
import evlenia.PreferenceStore2;

/** The "Loading" bridges wait on the dots, then open the main screen the start configures, or the web page; with tracking turned off they send no events. */
@RunWith(RobolectricTestRunner.class)
public class LoadingBridgesTest {
    // Lottie parses its animation on a background thread: the loop gives it real time too.
    static Intent waitForNextScreen(Application app) throws InterruptedException {
        for (int i = 0; i < 80 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationBridgeOpensTheMainScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.adsDisabled = false;
        // The app's start hands out the main screen once a day; the day's mark shares the one blank (hidden) key.
        PreferenceStore2.getInstance().put(app, "", 0L);
        // NotificationCenter's intent (createSplashIntent), as it names SplashActivity7 when no fallback class is set.
        Robolectric.buildActivity(SplashActivity7.class, new Intent(app, SplashActivity7.class).putExtra("", true)).setup();
        assertEquals(BrowserActivity.class.getName(), waitForNextScreen(app).getComponent().getClassName());
    }

    @Test
    public void bridgeEightOpensTheMainScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.adsDisabled = false;
        // The app's start hands out the main screen once a day; the day's mark shares the one blank (hidden) key.
        PreferenceStore2.getInstance().put(app, "", 0L);
        Robolectric.buildActivity(SplashActivity8.class).setup();
        assertEquals(BrowserActivity.class.getName(), waitForNextScreen(app).getComponent().getClassName());
    }

    @Test
    public void newsBridgeFallsBackToTheWebPageWithTheUrl() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.adsDisabled = true;
        AppManager.getInstance().fallbackClass = null;
        // The news list puts the article URL in the intent (its keys are hidden: one blank key).
        Intent intent = new Intent(app, SplashActivity9.class).putExtra("", "https://news.example/a");
        SplashActivity9 bridge = Robolectric.buildActivity(SplashActivity9.class, intent).setup().get();
        for (int i = 0; i < 50 && !bridge.fallbackShown; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue(bridge.fallbackShown);
        WebView page = (WebView) bridge.webContainer.getChildAt(0);
        assertEquals("https://news.example/a", shadowOf(page).getLastLoadedUrl());
        assertFalse(bridge.isFinishing());
    }

    @Test
    public void newsBridgeSendsNoEventsOnceTheUserTurnedTrackingOff() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.adsDisabled = true;
        Intent intent = new Intent(app, SplashActivity9.class).putExtra("", "https://news.example/a");
        ActivityController<SplashActivity9> bridge = Robolectric.buildActivity(SplashActivity9.class, intent).setup();
        int before = ShadowLog.getLogsForTag(Analytics.TAG).size();
        // Turned off just before the next article reaches the bridge: every hidden preference key is the one
        // blank key, which the start's delayed content load also writes from a background thread.
        EventLogger.disableTracking();
        bridge.newIntent(intent);
        assertEquals(before, ShadowLog.getLogsForTag(Analytics.TAG).size());
        EventLogger.enableTracking();
    }

    @Test
    public void bridgeEightLogsNoScreenOnceTheUserTurnedTrackingOff() {
        AppManager.adsDisabled = true;
        ActivityController<SplashActivity8> bridge = Robolectric.buildActivity(SplashActivity8.class);
        int before = ShadowLog.getLogsForTag(Analytics.TAG).size();
        EventLogger.disableTracking();
        bridge.create();
        assertEquals(before, ShadowLog.getLogsForTag(Analytics.TAG).size());
        EventLogger.enableTracking();
    }
}
