package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The heartbeat report the app's start schedules (Analytics.init ->
 * AnalyticsScheduler.scheduleReport) goes to the collector 5 s later, when none was sent before.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatReportTest {
    private final MockWebServer collector = new MockWebServer();

    @After
    public void stop() throws Exception {
        ReportTypes.collectorUrl = "";
        collector.shutdown();
    }

    @Test
    public void startSendsTheFirstHeartbeatToTheCollector() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // let the start's remote-config fetch finish, then drop what the start stored in the report's
        // preferences file: hidden keys are all "", so its flag would be read as the report counters
        ShadowLooper.idleMainLooper();
        PreferenceStore3.CachedSharedPreferences.instances.clear();
        app.getSharedPreferences(PreferenceStore3.prefsName, 0).edit().clear().commit();

        collector.enqueue(new MockResponse().setBody("{}"));
        collector.start();
        ReportTypes.collectorUrl = collector.url("/collect").toString();

        // the analytics state is static and outlives each test's application: run the start's step
        // (AppManager.initTracker) again for this one
        Analytics.getInstance().init(app);
        assertTrue(Analytics.instance.enabled);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        shadowOf(Analytics.instance.scheduler.handler.getLooper()).idle();

        RecordedRequest report = collector.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(report);
        assertEquals("POST", report.getMethod());
        assertEquals("/collect", report.getPath());
    }
}
