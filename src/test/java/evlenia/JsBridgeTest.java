package evlenia;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
 * Browser job 6: in the web page fragment (here in the news page screen, from its manifest entry),
 * the injected script's bridge hands the article text to the summary view, and each link followed
 * counts a page load. HomeRoomDB's name is a hidden (empty) string that Room refuses, so the test
 * puts an in-memory database in its place before the fragment asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    @Test
    public void articleTextAndLoadCounter() {
        ReflectionHelpers.setStaticField(HomeRoomDB.class, "INSTANCE",
                Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HomeRoomDB.class).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("", "https://example.com/article");
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebPagerFragment pages = (WebPagerFragment) activity.getSupportFragmentManager().findFragmentById(com.peltalio.browser.R.id.nq);
        WebView web = pages.getWebViews().get(pages.getCurrentTabIndex());

        // The bridge is registered under its (hidden, so empty) name; the script calls it with the text.
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("");
        bridge.onArticleText("The article's text");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The article's text", pages.binding.aiArticleSummary.getText());
        assertEquals(View.VISIBLE, pages.binding.flAiArticleSummary.getVisibility());

        int before = pages.loadCount;
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "https://example.com/next");
        assertEquals(before + 1, pages.loadCount);
    }
}
