/*
 * Each test starts a MockWebServer and points ServerApi.baseUrl at it. It then drives a task that
 * ProviderFactory.create picks by code, passing a Bundle that holds the id, and waits on a latch
 * that either final callback releases. The assertions then compare what the callback got with what
 * the server recorded: the path, the method and the number of requests.
 */
package evlenia;

import static org.junit.Assert.*;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The task ProviderFactory picks by code posts its request to the server API (a MockWebServer
 * on this machine) and hands the answer's record to its caller; a failed request tells its HTTP status, an empty
 * id sends nothing; LogUploader merges the callers that come while its request is under way into that request.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestTasksTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server on
     * its own port.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointTheApiHere() throws Exception {
        server.start();
        // server.url("") ends in a slash. Stripping it leaves a base without a path, and the tests
        // then expect the recorded path to be exactly "/" plus the task code, such as /3 or /11.
        ServerApi.baseUrl = server.url("").toString().replaceAll("/$", "");
    }

    @After
    public void stop() throws Exception {
        // Shutting down after each test frees the port and drops any queued responses that were
        // not used.
        server.shutdown();
    }

    /**
     * Only onResult and onMessage count the latch down, so done means one final answer has come.
     * Progress, code and completion calls are ignored.
     */
    static final class Heard implements ResultCallback2 {
        final CountDownLatch done = new CountDownLatch(1);
        DataRecord record;
        int errorCode;
        public void onComplete() {}
        public void onProgress(int status) {}
        public void onCode(int code) {}
        public void onResult(DataRecord result) { record = result; done.countDown(); }
        String message;
        /**
         * The fields are written on the task's thread. They are read only after done.await
         * returns, and the latch makes those writes visible to the test thread.
         */
        public void onMessage(int code, String msg) { errorCode = code; message = msg; done.countDown(); }
    }

    /**
     * The context passed to create is null and the id goes under BaseActivity.ID_KEY. The helper
     * fails if no final answer comes within 10 s.
     */
    private static Heard load(int code, String id) throws Exception {
        Bundle params = new Bundle();
        params.putString(BaseActivity.ID_KEY, id);
        Heard heard = new Heard();
        ProviderFactory.create(null, code).load(params, heard);
        assertTrue(heard.done.await(10, TimeUnit.SECONDS));
        return heard;
    }

    @Test
    public void dataLoadPostsToTheApiAndHandsBackTheRecord() throws Exception {
        // The test reads the record's key back through getKeyValue, so it expects "k1".
        server.enqueue(new MockResponse().setBody("{\"key\":\"k1\",\"address\":\"https://example.org/\"}"));
        Heard heard = load(3, "ad-1");
        RecordedRequest request = server.takeRequest();
        assertEquals("/3", request.getPath());
        assertEquals("POST", request.getMethod());
        assertEquals("k1", heard.record.getKeyValue());
    }

    @Test
    public void aFailedRequestTellsItsStatusAndAnEmptyIdSendsNothing() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        // Only one response is queued, a 503. The task must report that status through onMessage.
        assertEquals(503, load(14, "session-1").errorCode);
        // An empty id is answered with -4113 without any network call. The request count of 1 on
        // the next line shows the second load sent nothing.
        assertEquals(-4113, load(14, "").errorCode);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void logUploaderMergesCallersWhileItsRequestIsUnderWay() throws Exception {
        // The 500 ms header delay keeps the first request in flight while the second caller
        // arrives, so the two can be merged.
        server.enqueue(new MockResponse().setBody("{\"key\":\"log\"}").setHeadersDelay(500, TimeUnit.MILLISECONDS));
        Heard first = new Heard();
        Heard second = new Heard();
        // LogUploader gets null params, since it needs no id.
        ProviderFactory.create(null, 11).load(null, first);
        ProviderFactory.create(null, 11).load(null, second);
        assertTrue(first.done.await(10, TimeUnit.SECONDS));
        assertTrue(second.done.await(10, TimeUnit.SECONDS));
        // If no record came, the failure message shows the error code and message that were
        // received instead.
        assertNotNull(first.errorCode + " " + first.message, first.record);
        assertEquals("log", first.record.getKeyValue());
        // Both callers must get the very same record object, and the next line checks that only
        // one request was made.
        assertSame(first.record, second.record);
        assertEquals(1, server.getRequestCount());
        assertEquals("/11", server.takeRequest().getPath());
    }
}
