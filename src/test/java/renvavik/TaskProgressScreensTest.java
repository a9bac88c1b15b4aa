package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evlenia.AppManager;

/** Issue 10, job 6: the task progress screens count down, play the done animation, then open the result. */
@RunWith(RobolectricTestRunner.class)
public class TaskProgressScreensTest {
    // The screens wait on a Timer thread (1 s real time) besides the looper.
    static Intent waitForNextScreen(Application app) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(30);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void junkCleanProgressOpensTheTaskResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.adsDisabled = true;
        // TrashScanActivity's arguments: size, url and three flags under one blank (hidden) key; the last flag wins.
        Bundle args = new Bundle();
        args.putBoolean("", false);
        Robolectric.buildActivity(SplashActivity5.class, new Intent(app, SplashActivity5.class).putExtras(args)).setup();
        assertEquals(TaskDetailActivity.class.getName(), waitForNextScreen(app).getComponent().getClassName());
    }

    @Test
    public void junkCleanProgressFromWelcomeOpensWelcome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.adsDisabled = true;
        Bundle args = new Bundle();
        args.putBoolean("", true);
        Robolectric.buildActivity(SplashActivity5.class, new Intent(app, SplashActivity5.class).putExtras(args)).setup();
        assertEquals(WelcomeActivity.class.getName(), waitForNextScreen(app).getComponent().getClassName());
    }

    @Test
    public void clearDataProgressOpensTheTaskResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.adsDisabled = true;
        Robolectric.buildActivity(SplashActivity6.class).setup();
        assertEquals(TaskDetailActivity.class.getName(), waitForNextScreen(app).getComponent().getClassName());
    }
}
