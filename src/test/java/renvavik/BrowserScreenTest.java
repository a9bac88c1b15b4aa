package renvavik;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 1: the browser screen hosts the home page and the web pages; a news item's extras
 * (as HomeNewsFragment puts them) show the web pages, a search box entry loads in the current tab,
 * home comes back, the search box opens. (WebPagerFragment's argument keys are hidden strings, both
 * blank here, so the first page's own URL is not checked.) Room refuses HomeRoomDB's hidden (empty)
 * name, so an in-memory database stands in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserScreenTest {
    @Before
    public void setUp() {
        BrowserTestSupport.openStores();
    }

    @Test
    public void newsExtrasOpenThePageAndHomeComesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_OPEN_PAGE, true)
                .putExtra(BrowserActivity.EXTRA_PAGE_URL, "https://example.com/news");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.homeFragment.isHidden());
        assertFalse(activity.webPagerFragment.isHidden());

        activity.onSearch("https://example.com/other");
        assertEquals("https://example.com/other", shadowOf(activity.webPagerFragment.getWebViews()
                .get(activity.webPagerFragment.getCurrentTabIndex())).getLastLoadedUrl());

        activity.onNavHome();
        assertFalse(activity.homeFragment.isHidden());
        assertTrue(activity.webPagerFragment.isHidden());

        activity.onSearchClicked();
        assertEquals(View.VISIBLE, activity.binding.suggestView.getVisibility());
    }
}
