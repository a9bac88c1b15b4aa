/*
 * Launches LoadingActivity against a MockWebServer holding one config response. The first test
 * checks that RemoteConfigManager queues a callback until the fetch ends and parses the served
 * values. It also checks that a second fetch soon after makes no request but still runs its
 * callback. The second test checks that a boolean missing from the config gives its default.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvavik.LoadingActivity;

/** The launcher's start-up checks fetch the remote config; callbacks wait for it; no refetch within 10 hours. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        // The endpoint is static, so it is cleared for later tests.
        RemoteConfigClient2.endpoint = null;
        server.shutdown();
    }

    @Test
    public void launcherFetchesTheConfigOnceAndRunsQueuedCallbacksAfterIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.enqueue(new MockResponse().setBody("{\"news_switch\":\"true\",\"menu_count\":\"7\"}"));
        server.start();
        RemoteConfigClient2.endpoint = server.url("/config").toString();
        // Clearing both singletons makes the activity create fresh ones, which read the endpoint
        // set just above.
        RemoteConfigManager.instance = null;
        RemoteConfigClient2.instance = null;

        Robolectric.buildActivity(LoadingActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName(app, LoadingActivity.class.getName())).create();
        RemoteConfigManager config = RemoteConfigManager.instance;
        assertNotNull(config);
        AtomicInteger ran = new AtomicInteger();
        // Marking the config as unfetched makes runWhenFetched queue the callback rather than run
        // it, so ran stays 0 until the fetch ends.
        Prefs.putValue(app, RemoteConfigManager.FETCHED_KEY, false);
        config.runWhenFetched(ran::incrementAndGet);
        assertEquals(0, ran.get());

        assertTrue(WeatherServer.waitFor(() -> config.fetched));
        assertEquals(1, ran.get());
        assertEquals("/config", server.takeRequest().getPath());
        assertTrue(AppStartup.parseBooleanSetting("news_switch", false));
        // "7" in the config parses to 7, and a missing key gives -1.
        assertEquals(7L, config.getLongOrMinusOne("menu_count"));
        assertEquals(-1L, config.getLongOrMinusOne("absent_count"));

        // Within 10 hours a new fetch asks nothing of the server; its callback still runs.
        config.fetch(ran::incrementAndGet);
        assertTrue(WeatherServer.waitFor(() -> ran.get() == 2));
        // Still one request: the fetch made within the 10-hour window asked nothing of the server.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void booleanSettingAbsentFromTheConfigGivesItsDefault() {
        // Fresh singletons; the key is absent, so the given default true is returned.
        RemoteConfigManager.instance = null;
        RemoteConfigClient2.instance = null;
        assertTrue(AppStartup.parseBooleanSetting("absent_switch", true));
    }
}
