/*
 * Starts the page screen through its static start helper, builds the activity from the intent that
 * helper sent, and checks the web view's loaded URL and its cleanup calls across the closing
 * lifecycle.
 */
package renvavik;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browser job 11: the web page screen loads its page and wipes the cache when closed. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void loadsThePageAndWipesOnClose() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity.start(app, "Privacy", "https://example.com/privacy");
        // The intent that start sent is captured and handed to Robolectric, so the screen reads
        // the same extras it would get when launched.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        // The shadow is taken while the activity is alive, so its recorded flags can still be read
        // after destroy.
        ShadowWebView web = shadowOf(controller.get().webView);
        assertEquals("https://example.com/privacy", web.getLastLoadedUrl());

        // Runs the full pause, stop, destroy order, so the checks below pass wherever along that
        // path the screen does its cleanup.
        controller.pause().stop().destroy();
        assertTrue(web.wasClearCacheCalled());
        assertTrue(web.wasDestroyCalled());
    }
}
