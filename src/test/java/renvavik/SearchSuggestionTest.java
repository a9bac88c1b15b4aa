package renvavik;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.peltalio.browser.view.SuggestionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 2 (the search box): remote suggestions come over HTTP and list in the box; a chosen
 * suggestion opens as a search with the chosen engine's URL. The suggestion URL's prefix is a
 * hidden string (blank here), so the query handed to the box is the whole URL of a server this
 * test starts; the screen is opened from a news item's extras first. The history half reads Room with hidden SQL and is not reached here;
 * text typed within the delay leaves only the newest text queued for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        BrowserTestSupport.openStores();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void remoteSuggestionsListAndTheChoiceOpens() throws Exception {
        server.enqueue(new MockResponse().setBody("[\"bro\",[\"browser\",\"brown\"]]"));
        Intent news = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_OPEN_PAGE, true)
                .putExtra(BrowserActivity.EXTRA_PAGE_URL, "https://example.com/");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, news).setup().get();
        activity.onSearchClicked();
        SuggestionView box = activity.binding.suggestView;

        box.loadSuggestions(server.url("/complete?q=bro").toString());
        for (int i = 0; i < 50 && box.suggestions.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("/complete?q=bro", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(2, box.binding.recyclerView.getAdapter().getItemCount());

        evlenia.BrowserConfig.KEY_NINE = "https://search.example.com/search?q=";
        box.setText(box.suggestions.get(0));
        box.submit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://search.example.com/search?q=browser", shadowOf(activity.webPagerFragment.getWebViews()
                .get(activity.webPagerFragment.getCurrentTabIndex())).getLastLoadedUrl());
    }

    @Test
    public void typingWithinTheDelayQueuesOnlyTheNewestText() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        activity.onSearchClicked();
        SuggestionView box = activity.binding.suggestView;
        box.setText("b");
        box.setText("br");

        List<Object> queued = new ArrayList<>();
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getTarget() == box.handler && m.what == SuggestionView.MSG_LOAD_HISTORY) {
                queued.add(m.obj);
            }
        }
        assertEquals(Collections.singletonList("br"), queued);
    }
}
