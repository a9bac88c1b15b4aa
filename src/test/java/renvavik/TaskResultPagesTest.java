/*
 * Tests for the task-complete page and the result page. Every test calls start first, then builds
 * a page with an int under the blank extra key to choose the task. After one click or a back
 * press, it checks which activity was started next and whether the page is finishing. Some state
 * is shared across screens: the application references are static, and several screens store
 * timestamps under the same blank Prefs key. So each test resets that state before building its
 * page.
 */
package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import com.peltalio.browser.R;

import evlenia.AppEnvironment;
import evlenia.AppManager;
import evlenia.Prefs;

/** The task-complete page and the result page (API 35: the notification prompt shows; intent keys are hidden: all read the blank key). */
@RunWith(RobolectricTestRunner.class)
public class TaskResultPagesTest {
    /**
     * Must run before any page is built, since the pages use these static application references.
     * It also turns ads off for every test in the class.
     */
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.application = app;
        AppEnvironment.application = app;
        AppManager.adsDisabled = true;
        // The start's delayed news load stores an int under the blank key, which turns on
        // BroadcastHelper's timestamp under the same key: keep this class's pages apart from it.
        ThreadUtils.cancel(ThreadUtils.getIoPool());
        return app;
    }

    @Test
    public void taskCompletePageListsOtherTasksAndGoesBackToTheResultPage() {
        Application app = start();
        // Task id 2 is passed under the blank key; the title check below expects task_name_2 to
        // match it.
        TaskDetailActivity page = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(app, TaskDetailActivity.class).putExtra("", 2)).setup().get();

        assertEquals(View.VISIBLE, page.findViewById(R.id.result_layout).getVisibility());
        // Notifications are left enabled here, so the permission guide stays GONE; the next test
        // disables them to make the guide show.
        assertEquals(View.GONE, page.findViewById(R.id.permission_guide).getVisibility());
        assertEquals(app.getString(R.string.task_name_2), ((TextView) page.findViewById(R.id.title_primary)).getText().toString());
        RecyclerView list = page.findViewById(R.id.task_list);
        // For task 2 the list holds two entries.
        assertEquals(2, list.getAdapter().getItemCount());

        // Going back opens ResultActivity and finishes this page in the same step.
        page.onBack();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void taskCompletePageAsksForTheNotificationPermission() {
        Application app = start();
        // The prompt needs notifications to be off.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // The prompt's "last shown" key is a hidden string (""), shared with other screens' timestamps.
        Prefs.putValue(app, "", 0L);
        TaskDetailActivity page = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(app, TaskDetailActivity.class).putExtra("", 2)).setup().get();

        View guide = page.findViewById(R.id.permission_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.findViewById(R.id.guide_grant).performClick();
        // The grant button starts an implicit intent, so its action is checked, not a component.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    @Config(shadows = HiddenColorShadow.class)
    public void resultPageButtonLaunchesItsTask() {
        Application app = start();
        // Task id 1 makes the bsrrsbot button launch TrashScanActivity.
        ResultActivity page = Robolectric.buildActivity(ResultActivity.class,
                new Intent(app, ResultActivity.class).putExtra("", 1)).setup().get();

        page.findViewById(R.id.bsrrsbot).performClick();
        assertEquals(TrashScanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    @Config(shadows = HiddenColorShadow.class)
    public void widgetResultPageWaitsForThePinnedWidget() {
        Application app = start();
        // With pinning supported, task 16 asks to pin a widget and waits instead of closing.
        shadowOf(app.getSystemService(AppWidgetManager.class)).setRequestPinAppWidgetSupported(true);
        ResultActivity page = Robolectric.buildActivity(ResultActivity.class,
                new Intent(app, ResultActivity.class).putExtra("", 16)).setup().get();

        page.findViewById(R.id.bsrrsbot).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A full second of looper time is not enough to close the page; it waits for the widget,
        // not for a timer.
        assertFalse(page.isFinishing());

        // Calling the provider's onReceive with ACTION_APPWIDGET_ENABLED stands in for the
        // launcher adding the widget. The page must then finish within 300 ms of looper time.
        new PinnableWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(page.isFinishing());
    }
}
