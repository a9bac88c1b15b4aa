package renvavik;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evlenia.WebPagerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules under browser jobs 3 and 4: with incognito off, the current tab's state is saved to MMKV
 * when a page starts and the next browser screen restores it, and a visited page goes to history;
 * in incognito (the default) neither happens. The incognito flag's MMKV key is a hidden (empty)
 * string, shared here with the tab state and the load counter, so the test sets it right before
 * each step. Room refuses HomeRoomDB's hidden (empty) name, so an in-memory database stands in;
 * the DAO's insert SQL is hidden too, so only the insert's start is seen.
 */
@RunWith(RobolectricTestRunner.class)
public class TabStateAndHistoryTest {
    private static final String PAGE = "https://example.com/kept";

    @Before
    public void setUp() {
        BrowserTestSupport.openStores();
    }

    private WebPagerFragment openPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_OPEN_PAGE, true)
                .putExtra(BrowserActivity.EXTRA_PAGE_URL, "https://example.com/news");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.webPagerFragment;
    }

    private static WebView current(WebPagerFragment pages) {
        return pages.getWebViews().get(pages.getCurrentTabIndex());
    }

    private static void visit(WebView web, boolean incognito) {
        shadowOf(web).pushEntryToHistory(PAGE);
        MMKV.defaultMMKV().encode("", incognito);
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
    }

    @Test
    public void tabStateIsRestoredOnlyOutsideIncognito() {
        visit(current(openPages()), true);
        WebView fresh = current(openPages());
        assertEquals(0, fresh.copyBackForwardList().getSize());

        visit(current(openPages()), false);
        WebView restored = current(openPages());
        assertEquals(PAGE, restored.copyBackForwardList().getItemAtIndex(0).getUrl());
    }

    @Test
    public void historyIsKeptOnlyOutsideIncognito() {
        WebPagerFragment pages = openPages();
        WebView web = current(pages);
        MMKV.defaultMMKV().encode("", true);
        pages.saveHistory(web);
        assertNull(pages.historyDisposable);

        MMKV.defaultMMKV().encode("", false);
        pages.saveHistory(web);
        assertNotNull(pages.historyDisposable);
    }
}
