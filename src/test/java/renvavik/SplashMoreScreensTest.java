/*
 * Robolectric tests for four small screens, all run on the paused main looper. The idle helper
 * moves the looper's virtual clock forward so that posted delays fire. idleWithLottie also sleeps
 * briefly in real time, because Lottie's background work does not follow the virtual clock. Each
 * test builds its activity with setup, which runs create, start and resume. It then advances time
 * or sends input, and checks whether the activity is finishing or what state it left behind.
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

/** The count-down, prompt animation, default-browser tip and ad screens. */
@RunWith(RobolectricTestRunner.class)
public class SplashMoreScreensTest {
    /**
     * Runs every main-looper task due within the next millis of virtual time; no wall-clock time
     * passes, so other threads do not progress.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Lottie parses its animation on a background thread: give it real time too.
    static void idleWithLottie(long millis) throws InterruptedException {
        idle(millis);
        Thread.sleep(20);
    }

    @Test
    public void countdownEndsWithResultOne() {
        CountdownActivity countdown = Robolectric.buildActivity(CountdownActivity.class).setup().get();
        // The countdown must be done within 4000 ms of looper time, and it leaves result code 1
        // before finishing.
        idle(4000);
        assertTrue(countdown.isFinishing());
        assertEquals(1, shadowOf(countdown).getResultCode());
    }

    @Test
    public void promptAnimationEndsAndCloses() throws InterruptedException {
        SplashActivity10 prompt = Robolectric.buildActivity(SplashActivity10.class).setup().get();
        // Polls at most 50 rounds, which is 10 s of looper time plus about 1 s of real sleep, and
        // stops as soon as the screen is finishing.
        for (int i = 0; i < 50 && !prompt.isFinishing(); i++) idleWithLottie(200);
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void defaultBrowserTipClosesOnTouch() {
        // The screen reads an extra under the blank key, so one is supplied with a blank value.
        Intent intent = new Intent().putExtra("", "");
        SplashActivity2 tip = Robolectric.buildActivity(SplashActivity2.class, intent).setup().get();
        // The synthetic ACTION_DOWN at (0, 0) goes straight to the activity's onTouchEvent, with
        // no view hit-testing first.
        tip.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(tip.isFinishing());
    }

    @Test
    public void adScreenInitialisesAdsOnStart() {
        // The activity lifecycle alone must set the flag on the shared AdsInitializer singleton.
        Robolectric.buildActivity(evlenia.AdActivity.class).setup();
        assertTrue(evlenia.AdsInitializer.INSTANCE.initialized);
    }
}
