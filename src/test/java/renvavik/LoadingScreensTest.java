package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import evlenia.AppManager;

/** The percent loading screens run to 100, then close or route on. */
@RunWith(RobolectricTestRunner.class)
public class LoadingScreensTest {
    @Test
    public void percentLoadingRunsToTheEnd() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.application = app;
        AppManager.adsDisabled = true;
        LoadingActivity2 loading = Robolectric.buildActivity(LoadingActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(100, loading.progress);
        assertTrue(loading.isFinishing());
    }

    @Test
    public void notificationLoadingRoutesToTheJunkScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.application = app;
        AppManager.adsDisabled = true;
        // The notification's flags and type share one blank (hidden) key: the flags read true and
        // the type reads -1, the "else" of the ad-notification table: the junk screen.
        Intent intent = new Intent(app, LoadingActivity3.class).putExtra("", true);
        LoadingActivity3 loading = Robolectric.buildActivity(LoadingActivity3.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(100, loading.progress);
        assertEquals(TrashScanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }
}
