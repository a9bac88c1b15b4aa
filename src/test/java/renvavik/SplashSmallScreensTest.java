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

/** Issue 10, job 8: the small splash screens close as they should. */
@RunWith(RobolectricTestRunner.class)
public class SplashSmallScreensTest {
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashClosesAfterFiveSecondsAndLaunchWithDelayWaits() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(4900);
        assertFalse(splash.isFinishing());
        idle(200);
        assertTrue(splash.isFinishing());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SplashActivity.launchWithDelay(host, true);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(650);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideClosesOnTap() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(com.peltalio.browser.R.id.root_roo).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void noticeClosesAfterFiveSeconds() {
        SplashActivity4 notice = Robolectric.buildActivity(SplashActivity4.class).setup().get();
        idle(5100);
        assertTrue(notice.isFinishing());
    }

    @Test
    public void countdownEndsWithResultOne() {
        CountdownActivity countdown = Robolectric.buildActivity(CountdownActivity.class).setup().get();
        idle(4000);
        assertTrue(countdown.isFinishing());
        assertEquals(1, shadowOf(countdown).getResultCode());
    }

    @Test
    public void promptAnimationEndsAndCloses() {
        SplashActivity10 prompt = Robolectric.buildActivity(SplashActivity10.class).setup().get();
        for (int i = 0; i < 30 && !prompt.isFinishing(); i++) idle(200);
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void defaultBrowserTipClosesOnTouch() {
        Intent intent = new Intent().putExtra("", "");
        SplashActivity2 tip = Robolectric.buildActivity(SplashActivity2.class, intent).setup().get();
        tip.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(tip.isFinishing());
    }

    @Test
    public void presenterAndAdScreensStart() {
        Robolectric.buildActivity(evlenia.AdActivity.class).setup();
        assertTrue(evlenia.AdsInitializer.INSTANCE.initialized);
        ActivityController<PresenterActivity> presenter = Robolectric.buildActivity(PresenterActivity.class).setup();
        // No placement id in the intent: the delegate (PromoScreen) closes the screen.
        assertTrue(presenter.get().isFinishing());
    }
}
