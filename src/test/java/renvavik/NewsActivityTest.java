/*
 * Runs NewsActivity under Robolectric against a local MockWebServer and points NetClient.newsUrl
 * at that server before the activity is built. Each test drives the main looper until the news
 * RecyclerView gets an adapter, then checks how many items it holds. The first test serves six
 * items, expects five, and checks that clicking the first row starts BrowserActivity. The second
 * test answers the first two requests with 503 and checks that a later request brought the
 * one-item page.
 */
package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import evlenia.NetClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "power news" list, fed by the test's news server. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, which
     * stop() shuts down afterwards.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsAPageOfFiveAndATapOpensTheItem() throws Exception {
        // The reply's keys are hidden strings, which decode to "" in this copy.
        StringBuilder items = new StringBuilder();
        // Only i == 0 skips the comma, so the array holds six well-formed items with image urls
        // ending 0 to 5.
        for (int i = 0; i < 6; i++) {
            items.append(i == 0 ? "" : ",").append("{\"\":[{\"\":\"https://img/").append(i).append("\"}]}");
        }
        String feed = "{\"\":{\"\":[" + items + "]}}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(feed);
            }
        });
        server.start();
        // This must come after start(), because url() needs the bound port, and before the
        // activity is built, because building it starts the fetch.
        NetClient.newsUrl = server.url("/news").toString();

        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView list = activity.binding.powerNewsList;
        // Each round advances the looper clock by 500 ms and sleeps 50 ms of real time so the
        // server thread can answer; it stops at 100 rounds or as soon as an adapter is set.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        // Six items were served, so the check fixes the page size at five.
        assertEquals(5, list.getAdapter().getItemCount());

        // Without an exact measure and layout, RecyclerView binds no view holders and
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.peltalio.browser.R.id.news_container).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedFetchIsTriedAgainUntilThePageComes() throws Exception {
        String feed = "{\"\":{\"\":[{\"\":[{\"\":\"https://img/0\"}]}]}}";
        AtomicInteger calls = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Calls 1 and 2 get 503 and every later call gets the feed; the counter is atomic
                // because dispatch runs on the server's thread.
                return calls.incrementAndGet() <= 2 ? new MockResponse().setResponseCode(503) : new MockResponse().setBody(feed);
            }
        });
        server.start();
        NetClient.newsUrl = server.url("/news").toString();

        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView list = activity.binding.powerNewsList;
        // Advancing the virtual clock lets any delayed retry on the main looper fire.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        // Only a call after the two refusals can have brought the page (the app's start may ask too).
        assertEquals(1, list.getAdapter().getItemCount());
        // Three calls are at least the two refusals plus the one that succeeded.
        assertTrue(calls.get() >= 3);
    }
}
