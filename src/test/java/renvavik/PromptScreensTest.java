/*
 * Builds two prompt screens, each with an int extra, clicks each one and checks which screen it
 * starts. InterstitialActivity given 2 opens RunningAppsActivity, and ErrorActivity given the
 * network error type opens TrashScanActivity. Both tests set the static AppManager.application to
 * the Robolectric application before building, and they read the start from the application's
 * shadow.
 */
package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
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

/** The prompt pop-ups open their feature screens (the intent keys are hidden, so all read one blank key). */
@RunWith(RobolectricTestRunner.class)
public class PromptScreensTest {
    @Test
    public void runningAppsPromptOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.application = app;
        // The static flag is set before create(), so the screen is built with ads off.
        AppManager.adsDisabled = true;
        Intent intent = new Intent().putExtra("", 2);
        // Only create() runs here, so the stored preference can be removed before any later
        // lifecycle step reads it.
        ActivityController<InterstitialActivity> controller = Robolectric.buildActivity(InterstitialActivity.class, intent).create();
        // the screen stores a time under a hidden key (""), where the start's tracker reads an int
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().remove("").commit();
        // These are the steps setup() would run after create(), in the same order.
        InterstitialActivity prompt = controller.start().postCreate(null).resume().visible().get();
        prompt.findViewById(com.peltalio.browser.R.id.content_layout).performClick();
        assertEquals(RunningAppsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkErrorPromptOpensTheJunkScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.application = app;
        Intent intent = new Intent().putExtra("", ErrorActivity.ERROR_TYPE_NETWORK);
        ErrorActivity prompt = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
        prompt.findViewById(com.peltalio.browser.R.id.continue_text).performClick();
        assertEquals(TrashScanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
