package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import evlenia.AppManager;
import evlenia.TaskLauncher;

/** The task progress screens count down, play the done animation, then open the result. */
@RunWith(RobolectricTestRunner.class)
public class TaskProgressScreensTest {
    // The screens wait on a Timer thread (1 s real time) besides the looper; the battery check on the
    // real clock (6 s).
    static Intent waitForNextScreen(Application app) throws InterruptedException {
        for (int i = 0; i < 400 && shadowOf(app).peekNextStartedActivity() == null; i++) {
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

    /** With ads off (nothing turns them on), the battery check plays its done animation and opens the task page. */
    @Test
    public void batteryCheckOpensTheTaskPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.adsDisabled = false;
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 37)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3850));
        TaskLauncher.launchTask(app, 3);
        Intent battery = shadowOf(app).getNextStartedActivity();
        assertEquals(BatteryParticularsActivity.class.getName(), battery.getComponent().getClassName());
        ActivityController<BatteryParticularsActivity> controller = Robolectric.buildActivity(BatteryParticularsActivity.class, battery).create();
        // The scan animation's asset name is a hidden string (""): Lottie's default failure listener would throw.
        controller.get().binding.scanAnimation.setFailureListener(error -> { });
        controller.start().resume().visible();
        assertEquals(TaskDetailActivity.class.getName(), waitForNextScreen(app).getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void clearDataProgressOpensTheTaskResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.adsDisabled = true;
        Robolectric.buildActivity(SplashActivity6.class).setup();
        assertEquals(TaskDetailActivity.class.getName(), waitForNextScreen(app).getComponent().getClassName());
    }
}
