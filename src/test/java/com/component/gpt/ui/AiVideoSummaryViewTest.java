/*
 * Drives AiVideoSummaryView and RocketChatApiHelper under Robolectric against one MockWebServer
 * that serves both the transcript URL and the chat endpoint, told apart by path. Each test sets a
 * dispatcher first, then startServerAndActivity starts the server and points ApiConfig.chatUrl at
 * it before the activity is built, and openSummary hands the view a transcript URL on the same
 * server. Replies arrive on other threads, so idleUntil alternates running the paused main looper
 * and sleeping until the expected view state appears. The chat replies are server-sent event
 * bodies whose message or error events carry JSON data.
 */
package com.component.gpt.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peltalio.browser.R;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import evlenia.ApiConfig;
import evlenia.AppEnvironment;
import evlenia.RocketChatApiHelper;
import evlenia.SharedPrefs;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The AI video summary, against the test's transcript and chat servers. */
@RunWith(RobolectricTestRunner.class)
public class AiVideoSummaryViewTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Written on the server's dispatcher thread and read on the test thread, hence volatile.
     */
    private volatile String chatBody;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private Activity startServerAndActivity() throws Exception {
        server.start();
        // Set before the activity and view are made, so any chat call the view starts goes to this
        // server.
        ApiConfig.chatUrl = server.url("/chat").toString();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives AppEnvironment the test activity's application before the view is created.
        AppEnvironment.application = activity.getApplication();
        return activity;
    }

    private AiVideoSummaryView openSummary(String transcriptQuery) throws Exception {
        Activity activity = startServerAndActivity();
        AiVideoSummaryView view = new AiVideoSummaryView(activity);
        activity.setContentView(view);
        // The query only varies the URL between tests; the dispatchers match on the /transcript
        // prefix alone.
        view.saveSummary(server.url("/transcript?" + transcriptQuery).toString());
        return view;
    }

    /** Runs the main looper until done holds, for at most about ten seconds. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // On timeout it returns without failing; each caller asserts right after, so a timeout
        // fails at that assert.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void summarizesTheTranscriptFromTheChatStream() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/transcript")) {
                    // The transcript's segment texts "Cats" and "sleep" must reach the chat body
                    // as "Cats sleep", as the last assert checks.
                    return new MockResponse().setBody("{\"events\":[{\"segs\":[{\"utf8\":\"Cats\"},{\"utf8\":\"sleep\"}]}]}");
                }
                // Any other path is the chat call; its request body is kept for that check.
                chatBody = request.getBody().readUtf8();
                // Two message events arrive in order and their contents join: "Cats " plus "nap."
                // gives "Cats nap.".
                return new MockResponse().setHeader("Content-Type", "text/event-stream")
                        .setBody("event: message\ndata: {\"content\":\"Cats \"}\n\n"
                                + "event: message\ndata: {\"content\":\"nap.\"}\n\n");
            }
        });
        AiVideoSummaryView view = openSummary("v=1");
        assertEquals(View.VISIBLE, view.findViewById(R.id.summary_idle).getVisibility());

        view.findViewById(R.id.summary_start).performClick();
        // Checked right after the click, before idleUntil lets any reply through.
        assertEquals(View.VISIBLE, view.findViewById(R.id.summary_loading).getVisibility());
        TextView text = view.findViewById(R.id.summary_text);
        idleUntil(() -> "Cats nap.".equals(text.getText().toString()));
        assertEquals("Cats nap.", text.getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.summary_success).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.summary_loading).getVisibility());
        assertTrue(chatBody, chatBody.contains("Cats sleep"));
    }

    @Test
    public void aFailedStreamShowsTheFailedStateGivesTheUseBackAndRetryLoadsIt() throws Exception {
        AtomicInteger chats = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/transcript")) {
                    return new MockResponse().setBody("{\"events\":[{\"segs\":[{\"utf8\":\"Dogs\"}]}]}");
                }
                // The first chat call gets an error event with code 500 and every later one a
                // message, so the retry is the second call.
                String events = chats.incrementAndGet() == 1
                        ? "event: error\ndata: {\"code\":500,\"message\":\"busy\"}\n\n"
                        : "event: message\ndata: {\"content\":\"Dogs run.\"}\n\n";
                return new MockResponse().setHeader("Content-Type", "text/event-stream").setBody(events);
            }
        });
        AiVideoSummaryView view = openSummary("v=2");
        // The use count is read before the run; it must be the same after the failure, so a failed
        // summary is not counted as a use.
        int uses = SharedPrefs.getInstance().getInt("sp_key_video_summary_count", 0);

        view.findViewById(R.id.summary_start).performClick();
        View failed = view.findViewById(R.id.summary_failed);
        idleUntil(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals(uses, SharedPrefs.getInstance().getInt("sp_key_video_summary_count", 0));

        view.findViewById(R.id.summary_retry).performClick();
        TextView text = view.findViewById(R.id.summary_text);
        idleUntil(() -> "Dogs run.".equals(text.getText().toString()));
        assertEquals("Dogs run.", text.getText().toString());
        assertEquals(View.GONE, failed.getVisibility());
        // Exactly two chat calls, the failed one and the retry; transcript requests are not
        // counted.
        assertEquals(2, chats.get());
    }

    @Test
    public void cancelWhileTheTranscriptLoadsStartsNoStream() throws Exception {
        AtomicInteger chats = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/transcript")) {
                    // The transcript reply is held back 300 ms, so the cancel click lands while it
                    // is still loading.
                    return new MockResponse().setBody("{\"events\":[{\"segs\":[{\"utf8\":\"Owls\"}]}]}")
                            .setBodyDelay(300, TimeUnit.MILLISECONDS);
                }
                chats.incrementAndGet();
                return new MockResponse().setHeader("Content-Type", "text/event-stream")
                        .setBody("event: message\ndata: {\"content\":\"Owls hoot.\"}\n\n");
            }
        });
        AiVideoSummaryView view = openSummary("v=3");

        view.findViewById(R.id.summary_start).performClick();
        view.findViewById(R.id.summary_cancel).performClick();
        // A fixed wait of about one second, since here the test checks that something does not
        // happen.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, view.findViewById(R.id.summary_idle).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.summary_success).getVisibility());
        // No chat call at all: the cancelled run never reached the stream.
        assertEquals(0, chats.get());
    }

    @Test
    public void aNewStreamClosesTheOpenOneAndOnlyItsReplyArrives() throws Exception {
        AtomicInteger chats = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The first request gets a throttled body: the first event's bytes go out, and the
                // rest waits one second.
                if (chats.incrementAndGet() == 1) {
                    String first = "event: message\ndata: {\"content\":\"old\"}\n\n";
                    return new MockResponse().setHeader("Content-Type", "text/event-stream")
                            .setBody(first + "event: message\ndata: {\"content\":\" more\"}\n\n")
                            .throttleBody(first.length(), 1, TimeUnit.SECONDS);
                }
                return new MockResponse().setHeader("Content-Type", "text/event-stream")
                        .setBody("event: message\ndata: {\"content\":\"new\"}\n\n");
            }
        });
        startServerAndActivity();
        List<String> texts = new CopyOnWriteArrayList<>();
        // Released by the first partial message, so the second stream starts while the first is
        // still open.
        CountDownLatch firstChunk = new CountDownLatch(1);
        RocketChatApiHelper helper = new RocketChatApiHelper();
        RocketChatApiHelper.ChatListener listener = new RocketChatApiHelper.ChatListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError2(String responseCode, String errMsg) {
            }

            @Override
            public void onMessage(String finalWholeText) {
                texts.add(finalWholeText);
            }

            @Override
            public void onPartialMessage(String partial) {
                texts.add(partial);
                firstChunk.countDown();
            }
        };

        // The helper is driven directly, with no view, and an empty history array.
        helper.startStream("first", new JSONArray(), listener);
        assertTrue(firstChunk.await(5, TimeUnit.SECONDS));
        // Cleared after the first chunk, so only text that arrives after the second start is kept.
        texts.clear();
        helper.startStream("second", new JSONArray(), listener);
        // Two seconds outlasts the first stream's chunk held back for one second, so text from the
        // first stream would show up here.
        Thread.sleep(2000);
        // Only the second stream's text arrives: nothing of the first, neither its end nor its later chunk.
        assertEquals(Set.of("new"), new HashSet<>(texts));
    }
}
