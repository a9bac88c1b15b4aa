/*
 * Checks that DelayScheduler.logger passes an event on only when the stored sampling draw falls
 * under the percentage fetched from remote config. A MockWebServer answers the config request with
 * 60, and the test waits for that fetch. It then logs events with a draw of 70 and with 50, and
 * counts the ShadowLog entries under Analytics.TAG as what reached the sink.
 */
package evlenia;

import static org.junit.Assert.*;

import android.app.Application;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start-up logger samples its events by the remote percentage and hands them to the one event sink. */
@RunWith(RobolectricTestRunner.class)
public class EventSamplingTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        // Cleared before the server stops so that later tests do not send config requests to a
        // closed port.
        RemoteConfigClient2.endpoint = null;
        server.shutdown();
    }

    private static int logged(String data) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Analytics.TAG)) {
            // Counts every entry that contains the text, so a duplicate delivery would show up as
            // 2.
            if (item.msg.contains(data)) n++;
        }
        return n;
    }

    @Test
    public void eventsReachTheSinkOnlyForInstallsInsideThePercentage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The rate settings' names are hidden strings (""): the server answers 60 % under that name.
        server.enqueue(new MockResponse().setBody("{\"\":\"60\"}"));
        server.start();
        RemoteConfigClient2.endpoint = server.url("/config").toString();
        // Both singletons are dropped so that neither keeps a config read before the endpoint
        // changed, and the next getInstance fetches from the server.
        RemoteConfigManager.instance = null;
        RemoteConfigClient2.instance = null;
        assertTrue(WeatherServer.waitFor(() -> RemoteConfigManager.getInstance().fetched));

        // A draw of 70 is above the 60 served, so neither form of logEvent may log, while 50 below
        // it lets each log once.
        Prefs.putValue(app, "event_sampling_draw", 70);
        DelayScheduler.logger.logEvent("start-outside");
        DelayScheduler.logger.logEvent(5, "other-outside");
        assertEquals(0, logged("start-outside") + logged("other-outside"));

        Prefs.putValue(app, "event_sampling_draw", 50);
        DelayScheduler.logger.logEvent("start-inside");
        DelayScheduler.logger.logEvent(2, "typed-inside");
        assertEquals(1, logged("start-inside"));
        assertEquals(1, logged("typed-inside"));
    }
}
