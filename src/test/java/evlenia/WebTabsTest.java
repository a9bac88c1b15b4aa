package evlenia;

import android.content.Intent;

import androidx.room.Room;

import com.peltalio.browser.db.HomeRoomDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import renvavik.NewsDetailActivity;

import static org.junit.Assert.assertEquals;

/**
 * Browser job 3 (the page fragment's side; the tab switcher and the open-tabs list live in
 * BrowserActivity, not in the build): tabs are added, switched, closed and closed all, and the tab
 * count shows on the menu button. Here in the news page screen, from its manifest entry; Room
 * refuses HomeRoomDB's hidden (empty) name, so an in-memory database stands in.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {
    @Test
    public void addSwitchCloseAndCloseAll() {
        ReflectionHelpers.setStaticField(HomeRoomDB.class, "INSTANCE",
                Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HomeRoomDB.class).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("", "https://example.com/one");
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        Robolectric.flushForegroundThreadScheduler();
        WebPagerFragment pages = (WebPagerFragment) activity.getSupportFragmentManager().findFragmentById(com.peltalio.browser.R.id.nq);

        pages.addNewTab();
        assertEquals(2, pages.getWebViews().size());
        assertEquals(1, pages.getCurrentTabIndex());
        assertEquals("2", pages.binding.menus.getText().toString());

        pages.setCurrentTab(0);
        assertEquals(0, pages.getCurrentTabIndex());
        pages.closeTab(1);
        assertEquals(1, pages.getWebViews().size());
        assertEquals("1", pages.binding.menus.getText().toString());

        pages.addNewTab();
        pages.closeAllTabs();
        assertEquals(1, pages.getWebViews().size());
        assertEquals(1, pages.getWebsiteInfos().size());
    }
}
