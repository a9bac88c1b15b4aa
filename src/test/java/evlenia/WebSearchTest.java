package evlenia;

import android.content.Intent;
import android.webkit.WebView;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 2 (the page fragment's side; the search box and its suggestions live in
 * BrowserActivity, not in the build): a chosen text opens as a URL when it is one, else as a
 * search with the chosen engine's URL (BrowserConfig.KEY_NINE). Here in the news page screen, from
 * its manifest entry; Room refuses HomeRoomDB's hidden (empty) name, so an in-memory database
 * stands in.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSearchTest {
    @Test
    public void urlOpensAsItIsAndTextAsASearch() {
        ReflectionHelpers.setStaticField(HomeRoomDB.class, "INSTANCE",
                Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HomeRoomDB.class).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("", "https://example.com/");
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        WebPagerFragment pages = (WebPagerFragment) activity.getSupportFragmentManager().findFragmentById(com.peltalio.browser.R.id.nq);
        WebView web = pages.getWebViews().get(pages.getCurrentTabIndex());

        pages.openUrl("https://example.org/page", "search");
        assertEquals("https://example.org/page", shadowOf(web).getLastLoadedUrl());

        BrowserConfig.KEY_NINE = "https://search.example.com/search?q=";
        pages.openUrl("cats", "search");
        assertEquals("https://search.example.com/search?q=cats", shadowOf(web).getLastLoadedUrl());
    }
}
