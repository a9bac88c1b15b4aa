/*
 * Drives the daily news screen against a local MockWebServer. Its dispatcher serves a full page of
 * 25 records for page 1 and a short page of 3 for page 2. The test advances virtual and real time
 * together, because responses arrive on background threads while the list updates on the main
 * looper. In order, it checks the first load with its date header row, a load-more that appends
 * page 2 and ends paging, a refresh that goes back to page 1, and a click on the first article.
 * Before the activity starts, the test resets static state the app reads: the media URL and the
 * preference caches.
 */
package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Callable;

import evlenia.PreferenceStore3;
import evlenia.Prefs;
import evlenia.RemoteService;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Daily news, pages of 25 from the test's media server, with refresh, load-more and a tap. */
@RunWith(RobolectricTestRunner.class)
public class DailyNewsActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server; stop shuts it
     * down afterwards to free its port and threads.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a response body with count records numbered from first: page(26, 3) yields records
     * named News 26, News 27 and News 28.
     */
    private static String page(int first, int count) {
        StringBuilder records = new StringBuilder();
        for (int i = first; i < first + count; i++) {
            // A comma goes before every record except the first, which keeps the JSON array valid.
            records.append(i == first ? "" : ",").append("{\"url\":\"https://news/").append(i)
                    .append("\",\"name\":\"News ").append(i).append("\"}");
        }
        return "{\"data\":{\"records\":[" + records + "]}}";
    }

    /**
     * Polls up to 100 times. Each round advances the main looper by 100 ms of virtual time, checks
     * the condition, then sleeps 50 ms of real time so network threads can deliver. Returns false
     * if the condition never held.
     */
    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Boolean.TRUE.equals treats a null result as false instead of throwing on unboxing.
            if (Boolean.TRUE.equals(condition.call())) return true;
            Thread.sleep(50);
        }
        return false;
    }

    // The refresh layout takes a new pull only once the last one has settled.
    private static boolean idle(DailyNewsActivity activity) {
        return activity.binding.refreshLayout.getState() == RefreshState.None;
    }

    @Test
    public void listsPagesWithADateHeaderRefreshesLoadsMoreAndATapOpensTheArticle() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                boolean second = "2".equals(request.getRequestUrl().queryParameter("pageNum"));
                return new MockResponse().setBody(second ? page(26, 3) : page(1, 25));
            }
        });
        server.start();
        // The app reads its news endpoint from this static field, so it must point at the started
        // server before the activity is built.
        RemoteService.mediaUrl = server.url("/media").toString();
        // The hidden keys are all blank: the start-up's remote-config "fetched" flag (a boolean) lands
        // where the prompt counter (an int) is read on each activity start. Let the start-up finish,
        // then start the counter from 0.
        PreferenceStore3.CachedSharedPreferences.instances.clear();
        Prefs.preferences = null;
        shadowOf(Looper.getMainLooper()).idle();
        Prefs.putValue(RuntimeEnvironment.getApplication(), "", 0);

        DailyNewsActivity activity = Robolectric.buildActivity(DailyNewsActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // 26 rows: the 25 records of page 1 plus the date header at position 0.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 26 && idle(activity)));
        assertEquals("1", server.takeRequest().getRequestUrl().queryParameter("pageNum"));
        Calendar now = Calendar.getInstance();
        // Day, then month, without padding; Calendar months start at 0, so 5 March becomes "5/3".
        String date = now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1);
        assertEquals(date, activity.adapter.getItem(0).getName());
        assertEquals(date, activity.binding.titleView.getText().toString());
        assertEquals("News 1", activity.adapter.getItem(1).getName());

        activity.binding.refreshLayout.autoLoadMore();
        // 29 = 26 + the 3 records of page 2; the header at position 0 puts News 26 at position 26.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 29 && idle(activity)));
        assertEquals("2", server.takeRequest().getRequestUrl().queryParameter("pageNum"));
        assertEquals("News 26", activity.adapter.getItem(26).getName());
        // A short page (under 25) is the last one: no further load-more.
        assertFalse(activity.binding.refreshLayout.autoLoadMore());

        activity.binding.refreshLayout.autoRefresh();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 26 && idle(activity)));
        assertEquals("1", server.takeRequest().getRequestUrl().queryParameter("pageNum"));

        // Without a measure and layout pass the RecyclerView binds no children, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
