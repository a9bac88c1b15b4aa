/*
 * Drives NewsManager against a MockWebServer that answers every request with whatever the static
 * feed field holds. Each test calls newsServer first, in this class and in NewsViewModelTest. It
 * starts the server once, drops requests left from earlier tests and rebinds Prefs, so each
 * takeRequest sees only that test's calls. nextUnused and waitFor turn the manager's asynchronous
 * callbacks into plain values by pumping the main looper until an answer arrives.
 */
package evlenia;

import static org.junit.Assert.*;

import com.component.news.model.NewsItemBean;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news feed against the test's news server. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    /**
     * One placement named p that holds two items, a1 then a2, plus a user session S1. The first
     * test depends on this order and on S1 being saved and sent back.
     */
    static final String FEED = "{\"data\":{\"user\":{\"session\":\"S1\"},\"placements\":[{\"name\":\"p\",\"list\":["
            + "{\"aid\":\"a1\",\"name\":\"First\",\"url\":\"https://n/1\"},{\"aid\":\"a2\",\"name\":\"Second\",\"url\":\"https://n/2\"}]}]}}";

    /**
     * The news server, one for the whole run: RetrofitClient builds its client once, on the base URL
     * setting it finds then. It answers every call with FEED.
     */
    static MockWebServer server;
    /**
     * The dispatcher reads this body on every request, so a test may swap it without restarting
     * the server. It must put FEED back afterwards, because the field and the server outlive each
     * test.
     */
    static String feed = FEED;

    /**
     * Starts the shared server on the first call and sets RetrofitClient.baseUrl to it. This has
     * to run before anything builds the Retrofit client, which reads the base URL only once.
     */
    static MockWebServer newsServer() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setBody(feed);
                }
            });
            server.start();
            RetrofitClient.baseUrl = server.url("/").toString();
        }
        // With a zero timeout takeRequest returns null as soon as the queue is empty, so this loop
        // empties the recorded requests without blocking.
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) {
            // drops the calls of earlier tests
        }
        AppEnvironment.application = RuntimeEnvironment.getApplication();
        // The cached preferences are cleared before init so that init binds the preferences of the
        // current test's application.
        Prefs.preferences = null;
        Prefs.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /**
     * Asks NewsManager for an unused item for view id 123 and waits for the callback. A null item
     * is stored as "none", because a null in the reference still means "no answer yet". That
     * marker then comes back as null.
     */
    private NewsItemBean nextUnused() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        NewsManager.INSTANCE.fetchUnused(123, (Callback1<NewsItemBean, Unit>) item -> {
            got.set(item == null ? "none" : item);
            return Unit.INSTANCE;
        });
        assertTrue(waitFor(() -> got.get() != null));
        return got.get() instanceof NewsItemBean ? (NewsItemBean) got.get() : null;
    }

    /**
     * Polls the condition up to 100 times, returning true as soon as it holds. Each round advances
     * the main looper by 50 ms and then sleeps 50 ms so background threads can run. It gives up
     * after about 5 s of looper time and 10 s of wall time.
     */
    static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (Boolean.TRUE.equals(condition.call())) return true;
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void postsTheSessionAndPicksItemsNotUsedToday() throws Exception {
        newsServer();
        // The first fetch returns a1, posts to /recommend/consult with viewId "123" and stores the
        // response's session S1.
        assertEquals("a1", nextUnused().getAid());
        RecordedRequest request = server.takeRequest();
        assertEquals("/recommend/consult", request.getPath());
        JSONObject first = new JSONObject(request.getBody().readUtf8());
        assertEquals("123", first.getString("viewId"));
        assertEquals("S1", Prefs.getString("news_list_user_session", ""));

        // a1 is now used, so the next call gives a2, and its request carries the saved S1 as
        // userSession.
        assertEquals("a2", nextUnused().getAid());
        assertEquals("S1", new JSONObject(server.takeRequest().getBody().readUtf8()).getString("userSession"));
        // Both items in FEED have been used, so a third call yields no item.
        assertNull(nextUnused());
    }

    @Test
    public void aFeedWithNoPlacementsAnswersNoItems() throws Exception {
        newsServer();
        // An empty placements array; the callback must report SOURCE_NET with a null item list.
        feed = "{\"data\":{\"placements\":[]}}";
        try {
            AtomicReference<String> source = new AtomicReference<>();
            NewsManager.INSTANCE.requestNews(123, null, (Callback2<String, java.util.List<NewsItemBean>, Unit>) (from, items) -> {
                // Stores the source only when items is null and "items" otherwise, so the
                // assertion fails if any list came back.
                source.set(items == null ? from : "items");
                return Unit.INSTANCE;
            });
            assertTrue(waitFor(() -> source.get() != null));
            assertEquals(NewsManager.SOURCE_NET, source.get());
        } finally {
            feed = FEED;
        }
    }
}
