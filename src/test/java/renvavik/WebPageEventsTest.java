package renvavik;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import evlenia.FileChooser;
import evlenia.WebPagerFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 5: the page events the web pages hand to WebPagerFragment, on the browser screen. A
 * certificate error is cancelled and asked about; once accepted, the host's next error proceeds (an
 * error of another host on its page is still cancelled). A
 * link of another app's scheme opens that app; a JS alert shows a dialog whose OK confirms; a
 * download shows its URL; fullscreen video covers the screen and leaves it; a crashed renderer
 * closes its tab. A page's camera request is asked about and granted; a file picked for an upload
 * comes back through the browser screen to the page (the picker itself can't start here: its
 * FileProvider authority is a hidden string, blank, so the chooser is set as showFileChooser leaves
 * it). Room refuses HomeRoomDB's hidden (empty) name, so an in-memory database stands in.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageEventsTest {
    private BrowserActivity activity;
    private WebPagerFragment pages;
    private WebView web;

    @Before
    public void setUp() {
        BrowserTestSupport.openStores();
        WebPagerFragment.sslAllowedHashes = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_OPEN_PAGE, true)
                .putExtra(BrowserActivity.EXTRA_PAGE_URL, "https://example.com/news");
        activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pages = activity.webPagerFragment;
        pages.openUrl("https://secure.example.com/page", "test");
        web = pages.getWebViews().get(pages.getCurrentTabIndex());
    }

    @Test
    public void certificateErrorIsAskedThenTheAcceptedHostProceeds() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        RecordingHandler first = new RecordingHandler();
        client.onReceivedSslError(web, first, sslError("https://secure.example.com/page"));
        assertTrue(first.cancelled);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(warning);
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecordingHandler second = new RecordingHandler();
        client.onReceivedSslError(web, second, sslError("https://secure.example.com/page"));
        assertTrue(second.proceeded);
    }

    @Test
    public void certificateErrorOfAnotherHostOnAnAcceptedPageIsCancelled() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onReceivedSslError(web, new RecordingHandler(), sslError("https://secure.example.com/page"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecordingHandler other = new RecordingHandler();
        client.onReceivedSslError(web, other, sslError("https://cdn.other.example/lib.js"));
        assertTrue(other.cancelled);
        assertEquals("https://cdn.other.example/lib.js",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    static SslError sslError(String url) {
        return new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("site", "issuer", "", ""), url);
    }

    @Test
    public void otherSchemesJsAlertDownloadFullscreenAndCrash() {
        // A tel: link goes to the app that takes it.
        Intent dial = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:123"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, "tel:123", null);
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:123"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("tel:123", started.getDataString());

        // A JS alert asks in a dialog; OK confirms it to the page.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        JsResult[] answered = new JsResult[1];
        JsResult result = new JsResult(r -> answered[0] = r);
        assertTrue(chrome.onJsAlert(web, "https://secure.example.com/page", "Hello", result));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hello", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(result, answered[0]);
        assertTrue(result.getResult());

        // A download shows its URL.
        shadowOf(web).getDownloadListener().onDownloadStart("https://secure.example.com/file.zip",
                "agent", "attachment", "application/zip", 10L);
        assertEquals("https://secure.example.com/file.zip", ShadowToast.getTextOfLatestToast());

        // Fullscreen video covers the screen, then leaves it and tells the page.
        View video = new View(activity);
        boolean[] hidden = new boolean[1];
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(video, pages.customView);
        assertTrue(pages.isCustomViewShowing());
        chrome.onHideCustomView();
        assertTrue(hidden[0]);
        assertNull(pages.customView);

        // A crashed renderer closes its tab (the last tab is replaced by a new one).
        activity.onTabsRequested();
        activity.tabSwitcherFragment.binding.addTabButton.performClick();
        assertEquals(2, pages.getWebViews().size());
        WebView crashed = pages.getWebViews().get(pages.getCurrentTabIndex());
        assertTrue(shadowOf(crashed).getWebViewClient().onRenderProcessGone(crashed, null));
        assertEquals(1, pages.getWebViews().size());
        assertTrue(shadowOf(crashed).wasClearHistoryCalled());
    }

    @Test
    public void permissionRequestIsAskedAndAFileChosenForAnUploadReachesThePage() {
        boolean[] granted = new boolean[1];
        shadowOf(web).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse("https://secure.example.com/");
            }

            @Override
            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                granted[0] = true;
            }

            @Override
            public void deny() {
            }
        });
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(com.peltalio.browser.R.id.adn).performClick();
        assertTrue(granted[0]);

        Uri[][] chosen = new Uri[1][];
        FileChooser chooser = WebPagerFragment.setFileChooserOf(pages, new FileChooser(activity));
        chooser.filePathCallback = uris -> chosen[0] = uris;
        Uri file = Uri.parse("content://files/photo.jpg");
        activity.onActivityResult(FileChooser.chooserRequestCode, android.app.Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen[0]);
    }

    static final class RecordingHandler extends SslErrorHandler {
        boolean proceeded;
        boolean cancelled;

        @Override
        public void proceed() {
            proceeded = true;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }
}
