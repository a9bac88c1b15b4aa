/*
 * One test checks DaytimeReminder.shouldNotify against the local hour, the keyguard's
 * restricted-input mode, and whether its notification is already posted. setUp grants notification
 * permission, sets a first-launch time, and hands DeviceUtils2 the application's power and
 * keyguard managers. The hour is moved by choosing a GMT offset, so the default zone is restored
 * after each test.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.PowerManager;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The daytime reminder's rules: 8 to 22 h, device unlocked, one at a time. */
@RunWith(RobolectricTestRunner.class)
public class DaytimeReminderTest {
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppManager.firstLaunchTime = 1;
        DeviceUtils2.powerManager = app.getSystemService(PowerManager.class);
        DeviceUtils2.keyguardManager = app.getSystemService(KeyguardManager.class);
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves the local clock (by time zone) so that it is now the given hour. */
    private static void localHour(int hour) {
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset falls in -12..+11. For example, wanting hour 7 at 20 UTC gives floorMod(-1,
        // 24) = 23, minus 12 = 11, and 20 + 11 = 31 wraps to 7.
        int offset = Math.floorMod(hour - utc + 12, 24) - 12;
        // %+03d always writes the sign and two digits, as in GMT+11:00 or GMT-05:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        assertEquals(hour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void onlyFromEightToTwentyTwoWhileUnlockedAndNotShown() {
        DaytimeReminder reminder = new DaytimeReminder();
        // the service is looked up by a hidden name (""), which finds none here: the test hands it over
        reminder.notificationManager = app.getSystemService(NotificationManager.class);
        localHour(7);
        assertFalse(reminder.shouldNotify(app));
        // 22 is refused while 21 and 8 are allowed, so the window runs from 8 inclusive to 22
        // exclusive.
        localHour(22);
        assertFalse(reminder.shouldNotify(app));
        localHour(21);
        assertTrue(reminder.shouldNotify(app));
        localHour(8);
        assertTrue(reminder.shouldNotify(app));

        // In restricted-input mode the keyguard reads as locked, which must block the reminder; it
        // is switched back before posting so the later checks depend only on the posted
        // notification.
        shadowOf(app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        assertFalse(reminder.shouldNotify(app));
        shadowOf(app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(false);

        reminder.notifyIfNeeded(app);
        assertEquals(1, notifications.size());
        // still shown: not posted again
        assertFalse(reminder.shouldNotify(app));
        // Once the notification is cancelled, the one-at-a-time rule no longer blocks, so
        // shouldNotify is true again.
        reminder.cancelNotification(app);
        assertTrue(reminder.shouldNotify(app));
    }
}
