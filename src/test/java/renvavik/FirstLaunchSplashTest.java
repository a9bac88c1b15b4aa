/*
 * Runs the first-launch screens under Robolectric and checks which activity each one starts next.
 * The splash test queues the countdown screen on setup, feeds a RESULT_PLAY reply back into the
 * splash, then waits in mixed virtual and real time until the welcome screen is queued. The two
 * welcome tests set AppManager.application before building the activity, then check where the back
 * key and the accept button lead.
 */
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
import evlenia.BrowserApp;

/** The first-launch splash and the privacy welcome. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchSplashTest {
    @Test
    public void splashAsksTheCountdownLoopsThenOpensWelcome() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.adsDisabled = false;
        ActivityController<SplashActivity3> splash = Robolectric.buildActivity(SplashActivity3.class).setup();
        // Setting up the splash already queues the countdown screen; the same intent is passed
        // back below as the request being answered.
        Intent setup = shadowOf(app).getNextStartedActivity();
        assertEquals(CountdownActivity.class.getName(), setup.getComponent().getClassName());

        // "Play": the Lottie animation loops while no ad is ready, then the welcome screen opens.
        shadowOf(splash.get()).receiveResult(setup, SplashActivity3.RESULT_PLAY, new Intent());
        // Up to 80 rounds of 200 ms virtual time. peek leaves the queued intent in place for the
        // assertion that pops it.
        for (int i = 0; i < 80 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20); // Lottie parses its animation on a background thread
        }
        assertTrue(splash.get().progress > 0);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welcomeBackOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.application = app;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(BrowserActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Back also finishes the welcome screen, as well as starting the next one.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeAcceptOpensRunningApps() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.application = app;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(com.peltalio.browser.R.id.accept_button).performClick();
        assertEquals(RunningAppsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
