package evlenia;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.room.Room;

import com.peltalio.browser.db.HomeRoomDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import renvavik.NewsDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 5: certificate errors, JS dialogs, fullscreen video and a crashed renderer, as the web
 * page fragment handles them (here in the news page screen, from its manifest entry). HomeRoomDB's
 * hidden (empty) name is refused by Room, so an in-memory database stands in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageEventsTest {
    @Test
    public void pageEvents() {
        ReflectionHelpers.setStaticField(HomeRoomDB.class, "INSTANCE",
                Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HomeRoomDB.class).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("", "https://example.com/");
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebPagerFragment pages = (WebPagerFragment) activity.getSupportFragmentManager().findFragmentById(com.peltalio.browser.R.id.nq);
        WebView web = pages.getWebViews().get(pages.getCurrentTabIndex());
        WebViewClient client = shadowOf(web).getWebViewClient();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();

        // A certificate error on a host the user has not accepted is cancelled.
        boolean[] cancelled = {false};
        client.onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);

        // A JS alert shows a dialog whose OK confirms the result.
        boolean[] confirmed = {false};
        JsResult result = new JsResult(r -> confirmed[0] = r.getResult());
        chrome.onJsAlert(web, "https://example.com/", "hello", result);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("hello", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);

        // Fullscreen video goes over the window and leaves again.
        chrome.onShowCustomView(new View(activity), () -> { });
        assertTrue(pages.isCustomViewShowing());
        pages.exitFullscreen();
        assertFalse(pages.isCustomViewShowing());

        // A crashed renderer closes its tab.
        pages.addNewTab();
        assertEquals(2, pages.getWebViews().size());
        client.onRenderProcessGone(pages.getWebViews().get(1), null);
        assertEquals(1, pages.getWebViews().size());
    }
}
