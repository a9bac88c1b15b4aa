package renvavik;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evlenia.HomeFragment;
import evlenia.WebPagerFragment;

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

    @Test
    public void aRecreatedScreenKeepsItsOneHomeAndItsPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_OPEN_PAGE, true)
                .putExtra(BrowserActivity.EXTRA_PAGE_URL, "https://example.com/news");
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        BrowserActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        int homes = 0;
        int pages = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            homes += fragment instanceof HomeFragment ? 1 : 0;
            pages += fragment instanceof WebPagerFragment ? 1 : 0;
        }
        assertEquals(1, homes);
        assertEquals(1, pages);
        assertFalse(activity.webPagerFragment.isHidden());
        assertTrue(activity.homeFragment.isHidden());
    }
}
