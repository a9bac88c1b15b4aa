package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import tracking.event.model.TrackEvent;

/**
 * Every logged event goes to the batched upload that the app's start sets up
 * (Analytics.init -> BatchingDispatcher). Its address is built by a hidden format (blank in this copy),
 * so each upload fails at once: the tests follow the queue, the batches and what is kept for later.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchUploadTest {
    private Application app;
    private BatchingDispatcher dispatcher;
    private String file;
    private NetworkInfo online;

    @Before
    public void settleTheStart() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dispatcher = Analytics.instance.dispatcher;
        assertNotNull("the start sets up the batched upload", dispatcher);
        file = dispatcher.getDescription();
        // the start's own events (and its first heartbeat, 5 s in) go through an upload attempt; what it keeps is dropped here
        runDue();
        runDue();
        AppUtils.readCachedList(file);
    }

    /** Lets 1.5 s pass and runs what the dispatcher and the upload executor have due, twice (upload, then keep). */
    private void runDue() throws Exception {
        for (int i = 0; i < 2; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
            shadowOf(dispatcher.handler.getLooper()).idle();
            Executors2.executor.submit(() -> { }).get();
        }
        shadowOf(dispatcher.handler.getLooper()).idle();
    }

    private void log(String prefix, int count) {
        for (int i = 0; i < count; i++) {
            Bundle params = new Bundle();
            params.putInt("index", i);
            Analytics.logEvent(prefix + i, params);
        }
        shadowOf(dispatcher.handler.getLooper()).idle();
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private void goOnline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online);
    }

    @Test
    public void aFailedUploadKeepsItsEventsForTheNextOne() throws Exception {
        log("page_open_", 3);
        runDue();

        // kept in their order, beside anything the app logged meanwhile
        List<TrackEvent> kept = AppUtils.readCachedList(file);
        int first = 0;
        while (first < kept.size() && !kept.get(first).name.equals("page_open_0")) {
            first++;
        }
        assertTrue(first + 3 <= kept.size());
        assertEquals("page_open_2", kept.get(first + 2).name);
        assertEquals("2", kept.get(first + 2).getData().getJSONObject("params").getString("index"));
        assertFalse(dispatcher.dispatching.get());
    }

    @Test
    public void atMost800EventsWaitInMemoryAndOfflineTheyAreSavedForLater() throws Exception {
        goOffline();
        log("e", 850);
        assertEquals(800, dispatcher.events.size());
        assertEquals("e50", dispatcher.events.get(0).name);
        assertEquals("e849", dispatcher.events.get(799).name);

        // offline: a second later the queue goes to the app's files, not to the collector
        runDue();
        assertTrue(dispatcher.events.isEmpty());
        List<TrackEvent> saved = AppUtils.readCachedList(file);
        assertEquals(800, saved.size());
        assertEquals("e50", saved.get(0).name);
    }

    @Test
    public void eventsAreSentInBatchesOf100WithTheSavedOnes() throws Exception {
        goOffline();
        log("saved", 30);
        runDue();
        goOnline();
        log("new", 220);
        // an upload starts before the queued ones are due: their batches are made and wait for it
        dispatcher.dispatching.set(true);
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        shadowOf(dispatcher.handler.getLooper()).idle();

        // 250 and what the app logged meanwhile (its heartbeat): two full batches and the rest
        assertEquals(3, dispatcher.batches.size());
        assertEquals(100, dispatcher.batches.get(0).size());
        assertEquals(100, dispatcher.batches.get(1).size());
        List<TrackEvent> last = dispatcher.batches.get(2);
        assertTrue(last.size() >= 50 && last.size() < 100);
        // the queued ones first, then those saved while offline (the app's own events may fall between)
        List<String> names = new java.util.ArrayList<>();
        for (List<TrackEvent> batch : dispatcher.batches) for (TrackEvent event : batch) names.add(event.name);
        assertTrue(names.indexOf("new219") < names.indexOf("saved0"));
        assertEquals(29, names.indexOf("saved29") - names.indexOf("saved0"));
        assertTrue(dispatcher.events.isEmpty());
    }
}
