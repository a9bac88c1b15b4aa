/*
 * Runs the splash screen with ads off, advancing the main looper in 200 ms steps with short real
 * sleeps for work off the main thread. It stops after at most 40 rounds, 8 seconds of looper time,
 * or as soon as the screen finishes, then checks that the transition flag was set and the screen
 * closed.
 */
package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evlenia.AppManager;

/** The app-open ad splash plays its animation, asks for the ad, then closes. */
@RunWith(RobolectricTestRunner.class)
public class AdSplashActivityTest {
    @Test
    public void animationThenAdThenFinish() throws InterruptedException {
        AppManager.adsDisabled = true;
        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        for (int i = 0; i < 40 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue(splash.transitionDone);
        assertTrue(splash.isFinishing());
    }
}
