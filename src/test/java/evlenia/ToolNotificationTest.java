package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import renvavik.BatteryParticularsActivity;
import renvavik.RunningAppsActivity;
import renvavik.TrashScanActivity;

/** A system broadcast to the receiver the app registers at start posts the tool notification, throttled. */
@RunWith(RobolectricTestRunner.class)
public class ToolNotificationTest {
    @Test
    public void systemEventPostsTheToolNotificationOnceWhoseTapOpensItsTool() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppManager.firstLaunchTime = 1; // installed long ago: past the grace period
        // a fresh process: no flow has run yet (earlier tests in this JVM leave their times and prefs behind)
        Prefs.preferences = null;
        Prefs.init(app);
        NotifyManager.getInstance().lastUpdateTime = 0;
        ActionThrottle.lastActionTime = 0;
        // The system service names are hidden strings (""): the test hands over the services.
        DeviceUtils2.powerManager = app.getSystemService(PowerManager.class);
        DeviceUtils2.keyguardManager = app.getSystemService(KeyguardManager.class);
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

        // The broadcast actions are hidden strings (""): the event is sent under that action.
        app.sendBroadcast(new Intent(""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Notification tool = notifications.getNotification(201);
        assertNotNull(tool);
        String opened = shadowOf(tool.contentIntent).getSavedIntent().getComponent().getClassName();
        assertTrue(opened, Arrays.asList(TrashScanActivity.class.getName(), RunningAppsActivity.class.getName(),
                BatteryParticularsActivity.class.getName()).contains(opened));
        assertEquals("renvavik.MediaNotificationService", shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The next event right after is throttled: nothing new is posted.
        app.getSystemService(NotificationManager.class).cancelAll();
        app.sendBroadcast(new Intent(""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(notifications.getNotification(201));
    }
}
