package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.room.Room;

import com.peltalio.browser.R;
import com.peltalio.browser.db.HomeRoomDB;

import evlenia.WebPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** An article opens in NewsDetailActivity's WebPagerFragment, with back and forward. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {
    @Test
    public void hostsThePageWithBackAndForward() throws Exception {
        // The history database's name is a hidden string ("" here, which Room refuses): an in-memory one stands in.
        java.lang.reflect.Field db = HomeRoomDB.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        db.set(null, Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HomeRoomDB.class)
                .allowMainThreadQueries().build());
        // start() puts the url and the title under hidden names, both "" in this copy: only the url is put here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra(NewsDetailActivity.EXTRA_URL, "https://news.example/a");
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        WebPagerFragment webPager = (WebPagerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nq);
        assertNotNull(webPager);
        // The fragment's url and source arguments share one hidden name too, so it is handed the url as its arguments would.
        webPager.openUrl("https://news.example/a", "news");
        WebView webView = webPager.getWebViews().get(0);
        assertEquals("https://news.example/a", webView.getUrl());

        // Robolectric's WebView keeps history only for pages said to have loaded.
        shadowOf(webView).pushEntryToHistory("https://news.example/a");
        webView.loadUrl("https://news.example/b");
        shadowOf(webView).pushEntryToHistory("https://news.example/b");
        activity.binding.navBack.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://news.example/a", webView.getUrl());
        assertFalse(activity.isFinishing());

        activity.binding.navAdvance.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://news.example/b", webView.getUrl());
    }
}
