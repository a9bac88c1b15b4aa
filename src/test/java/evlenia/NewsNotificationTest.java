/*
 * Sets up a state in which only the news flow is due, and serves a feed and a small PNG from a
 * MockWebServer. It then sends a broadcast and waits for notification 206 to be posted. It checks
 * that the notification has a tap intent and that both the feed and the image were fetched.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.PowerManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** A system event fetches the next news item from the news server and posts it with its image. */
@RunWith(RobolectricTestRunner.class)
public class NewsNotificationTest {
    /**
     * A fresh server per test instance, shut down in stop.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void systemEventPostsTheNextNewsItemWithItsImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppManager.firstLaunchTime = 1;
        DeviceUtils2.powerManager = app.getSystemService(PowerManager.class);
        DeviceUtils2.keyguardManager = app.getSystemService(KeyguardManager.class);
        long now = System.currentTimeMillis();
        // the tool, quiz, weather and custom-content flows have just run: only the news flow is due
        ActionThrottle.lastActionTime = now;
        ActionThrottle.lastThrottledActionTime = now;
        ActionThrottle.lastTwoHourActionTime = now;
        ActionThrottle.lastSlowActionTime = now;

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 PNG, served as the item's image so the image download has real bytes to decode.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.start();
        // The image URL is taken before the dispatcher is set so that the feed body can embed it.
        String image = server.url("/img.png").toString();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // startsWith still matches if a query string is added to the image URL.
                if (request.getPath().startsWith("/img.png")) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
                }
                // the feed's field names are hidden strings (""): every field sits under ""
                return new MockResponse().setBody("{\"\":{\"\":[{\"\":[{\"\":\"" + image + "\"}]}]}}");
            }
        });
        // /news is not the image path, so the dispatcher answers it with the feed body.
        NetClient.newsUrl = server.url("/news").toString();

        // the saved news index sits under a hidden name (""), shared with other values: start it at 0
        Prefs.putValue(app, "", 0);
        app.sendBroadcast(new Intent(""));
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        assertTrue(WeatherServer.waitFor(() -> notifications.getNotification(206) != null));
        Notification news = notifications.getNotification(206);
        assertNotNull(news.contentIntent);
        List<String> paths = new ArrayList<>();
        // getRequestCount is read once, when the loop starts, so exactly that many recorded
        // requests are taken. Asking for one more would block.
        for (int i = server.getRequestCount(); i > 0; i--) paths.add(server.takeRequest().getPath());
        assertTrue(paths.contains("/news"));
        assertTrue(paths.contains("/img.png"));
    }
}
