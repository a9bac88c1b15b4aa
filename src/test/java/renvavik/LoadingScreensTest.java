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

/** Issue 10, job 5: the percent loading screens run to 100 and close. */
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
    public void notificationLoadingRunsToTheEnd() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.application = app;
        AppManager.adsDisabled = true;
        LoadingActivity3 loading = Robolectric.buildActivity(LoadingActivity3.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(100, loading.progress);
    }
}
