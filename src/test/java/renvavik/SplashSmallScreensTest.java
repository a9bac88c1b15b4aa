/*
 * Checks that the short splash screens close on time, that a delayed launch waits before starting,
 * and that the storage guide closes on a tap. Time is moved only through the main looper's virtual
 * clock. The timed tests bracket each deadline: the screen is checked as still open just before it
 * and as finishing just after it. Robolectric records the activities that get started, so the
 * tests read those records instead of running the screens.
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
import org.robolectric.annotation.Config;

/** The small splash screens close as they should. */
@RunWith(RobolectricTestRunner.class)
public class SplashSmallScreensTest {
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashClosesAfterFiveSecondsAndLaunchWithDelayWaits() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.isFinishing());
        // 5100 ms puts the clock just past the five-second close.
        idle(5100);
        assertTrue(splash.isFinishing());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launchWithDelay posts the start instead of starting at once, so the started-activity
        // queue is still empty right after this call.
        SplashActivity.launchWithDelay(host, true);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(650);
        // getNextStartedActivity takes the intent off the queue, so any later call sees only newer
        // starts.
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // The notice's status bar colour is a hidden string (blank): HiddenColorShadow reads it as black.
    @Test
    @Config(shadows = HiddenColorShadow.class)
    public void noticeShowsItsHtmlTextAndClosesAfterFiveSeconds() {
        SplashActivity4 notice = Robolectric.buildActivity(SplashActivity4.class).setup().get();
        android.widget.TextView text = notice.findViewById(com.peltalio.browser.R.id.tv_description);
        // The visible text, turned into a plain String, must match the resource string with the
        // same name.
        assertEquals(notice.getString(com.peltalio.browser.R.string.description_html), text.getText().toString());
        // 4900 ms and then 200 ms bracket the 5000 ms close: still open at 4900 ms, finishing at
        // 5100 ms.
        idle(4900);
        assertFalse(notice.isFinishing());
        idle(200);
        assertTrue(notice.isFinishing());
    }

    @Test
    public void storageRequestOpensTheGuideAndATapClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // requestAccess may start more than one activity. The loop empties the whole queue and
        // keeps the last intent aimed at GuideActivity. The null check skips implicit intents,
        // which have no component.
        evlenia.StoragePermissionHelper.requestAccess(host, false, null);
        Intent guideIntent = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(GuideActivity.class.getName())) guideIntent = next;
        }
        assertNotNull(guideIntent);
        // The guide is built from the captured intent, so it receives the same extras the helper
        // sent.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        guide.findViewById(com.peltalio.browser.R.id.root_roo).performClick();
        assertTrue(guide.isFinishing());
    }
}
