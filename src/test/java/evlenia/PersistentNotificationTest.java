/*
 * Checks the foreground service's ongoing notification after two kinds of start. Launched through
 * LoadingActivity, it shows the default title and a tap opens ContentActivity. Restarted with a
 * null intent, it shows the default message and has no tap intent. text inflates the
 * notification's RemoteViews so its TextViews can be read.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peltalio.browser.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvavik.ContentActivity;
import renvavik.MediaNotificationService;

/** The persistent notification, carried by the foreground service. */
@RunWith(RobolectricTestRunner.class)
public class PersistentNotificationTest {
    /**
     * Applies the notification's RemoteViews into a throwaway FrameLayout and reads the text of
     * the view with the given id. The cast fails if that view is not a TextView.
     */
    private static String text(Application app, Notification posted, int id) {
        View views = posted.contentView.apply(app, new FrameLayout(app));
        return ((TextView) views.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherStartsTheServiceWhosePersistentNotificationOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(renvavik.LoadingActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName(app, renvavik.LoadingActivity.class.getName())).setup();
        // Runs main-looper work queued for up to one second, so service starts posted with a delay
        // in that range are made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent start = shadowOf(app).getNextStartedService();
        // Other services may start first; they are skipped until MediaNotificationService's intent
        // turns up, or start becomes null if it never does.
        while (start != null && !MediaNotificationService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        assertNotNull(start);
        // startCommand(0, 1) passes no flags and start id 1.
        MediaNotificationService service = Robolectric.buildService(MediaNotificationService.class, start)
                .create().startCommand(0, 1).get();
        Notification posted = shadowOf(service).getLastForegroundNotification();
        assertEquals(200, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(app.getString(R.string.state_title_default), text(app, posted, R.id.notify_title));
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(ContentActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void serviceRestartedBySystemShowsTheDefaultStateWithoutTap() {
        Application app = RuntimeEnvironment.getApplication();
        MediaNotificationService service = Robolectric.buildService(MediaNotificationService.class).create().get();
        service.onStartCommand(null, 0, 1); // a sticky restart: no intent
        Notification posted = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.state_message_default), text(app, posted, R.id.notify_message));
        // With no start intent there is nothing to tap through to, so contentIntent is null.
        assertNull(posted.contentIntent);
    }
}
