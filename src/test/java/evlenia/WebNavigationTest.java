package evlenia;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.room.Room;

import com.peltalio.browser.db.HomeRoomDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import renvavik.NewsDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 4: back, forward, reload and stop reach the current page (here from the news page
 * screen's toolbar and the page's own buttons); in incognito (the default) a finished page keeps no
 * history. HomeRoomDB's hidden (empty) name is refused by Room, so an in-memory database stands in.
 */
@RunWith(RobolectricTestRunner.class)
public class WebNavigationTest {
    @Test
    public void backForwardReloadStop() {
        ReflectionHelpers.setStaticField(HomeRoomDB.class, "INSTANCE",
                Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HomeRoomDB.class).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("", "https://example.com/a");
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebPagerFragment pages = (WebPagerFragment) activity.getSupportFragmentManager().findFragmentById(com.peltalio.browser.R.id.nq);
        pages.openUrl("https://example.com/b", "test");
        WebView web = pages.getWebViews().get(pages.getCurrentTabIndex());
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://example.com/b", shadow.getLastLoadedUrl());
        // The shadow keeps no history of its own loads: give it the two pages.
        shadow.pushEntryToHistory("https://example.com/a");
        shadow.pushEntryToHistory("https://example.com/b");

        activity.binding.navBack.performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        activity.binding.navAdvance.performClick();
        assertEquals(1, shadow.getGoForwardInvocations());
        pages.binding.searchInputRefresh.performClick();
        assertEquals(1, shadow.getReloadInvocations());
        pages.binding.searchInputCancel.performClick();

        shadowOf(web).getWebViewClient().onPageFinished(web, "https://example.com/b");
        assertNull(pages.historyDisposable);

        // With no page to go back to, back leaves the screen (the toolbar ignores a second click
        // within 800 ms, so the last click time is cleared first).
        shadow.setCanGoBack(false);
        CommonExtKt.setLastClickTime(activity.binding.navBack, 0L);
        activity.binding.navBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
