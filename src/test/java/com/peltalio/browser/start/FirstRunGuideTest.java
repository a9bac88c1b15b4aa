/*
 * Starts LoadingActivity with no stored guide flag and checks that it opens InfoActivity. It then
 * clicks the guide's bl view and advances the main looper by ten seconds so the guide's timed
 * progress can finish. The next started intent must name WelcomeActivity.
 */
package com.peltalio.browser.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.peltalio.browser.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import renvavik.InfoActivity;
import renvavik.LoadingActivity;
import renvavik.WelcomeActivity;

/** The first run: the launcher opens InfoActivity, whose guide runs its progress and opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunGuideTest {
    @Test
    public void firstRunWalksThroughTheGuide() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the intent this launch starts is used; the loading activity itself is not kept.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());

        // Only create and start are run, which is enough for the click and the delayed work that
        // follows it.
        ActivityController<InfoActivity> guide = Robolectric.buildActivity(InfoActivity.class, info).create().start();
        guide.get().findViewById(R.id.bl).performClick();
        // idleFor moves Robolectric's clock forward and runs the delayed messages due within that
        // span, so ten seconds pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
