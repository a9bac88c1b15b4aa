/*
 * Stores the guide-passed flag, builds LoadingActivity and advances the main looper by ten
 * seconds. By then the progress field must read 100, and the next started activity must be
 * DetailActivity instead of the InfoActivity of a first run.
 */
package com.peltalio.browser.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import evlenia.PreferenceStore2;
import evlenia.StringDecoder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvavik.DetailActivity;
import renvavik.LoadingActivity;

/** A returning start: the launcher runs its progress to 100 and opens DetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReturningStartTest {
    @Test
    public void returningStartOpensDetailActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Written before the activity is built, so the launcher finds the flag from its first
        // step.
        PreferenceStore2.getInstance().put(app, StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(100, activity.progress);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
