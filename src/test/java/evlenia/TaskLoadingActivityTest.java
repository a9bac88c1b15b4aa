/*
 * Builds LoadingActivity with ads off and advances the main looper in 200 ms steps, sleeping real
 * time between steps, until an activity start is recorded. It then checks that TaskDetailActivity
 * is the screen opened.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvavik.TaskDetailActivity;

/** The task loading screen runs its progress, the done animation, then opens the task result. */
@RunWith(RobolectricTestRunner.class)
public class TaskLoadingActivityTest {
    @Test
    public void progressEndsInTheTaskResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A static flag, so it stays set for later tests in the same JVM.
        AppManager.adsDisabled = true;
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // At most 100 rounds, which is up to 20 s of looper time and 3 s of real sleep. The loop
        // ends early once peek sees a started activity.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(30); // the redirect waits on a Timer thread
        }
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        assertEquals(TaskDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
