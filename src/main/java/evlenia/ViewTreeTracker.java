/*
 * Walks tracked views on the main looper every 200 ms and emits JSON about them. startPolling
 * posts processRunnable and pollRunnable, and pollRunnable reposts both while pendingHandler is
 * non-null; stopPolling nulls it. Each pass runs prepareTraversal to reset counters and check
 * whether any active TrackerListener needs the full tree. processPending then queues JSON for
 * pending ids and pending views on the JsonEventSender, and reportElapsed notifies TreeListeners.
 * ViewEventLogger calls onViewTracked for each visited view, which counts it and may recurse
 * through visitNode.
 */
package evlenia;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ViewTreeTracker implements ViewEventLogger.ViewEventCallback {
    public static ViewTreeTracker instance = new ViewTreeTracker();
    /**
     * Used only to post the sender flush in clearAndReset.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static and shared, and non-null exactly while polling, so every tracker shares one poll
     * loop.
     */
    public static Handler pendingHandler = null;

    public static final Runnable processRunnable = new Runnable() {
        @Override
        public void run() { ViewTreeTracker.processAllOn(ViewTreeTracker.getInstance()); }
    };

    public static final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Stopping nulls this handler, so the next tick neither processes nor reposts and the
            // loop ends.
            if (ViewTreeTracker.getPendingHandler() != null) {
                ViewTreeTracker.getPendingHandler().post(ViewTreeTracker.getProcessRunnable());
                ViewTreeTracker.getPendingHandler().postDelayed(ViewTreeTracker.getPollRunnable(), 200);
            }
        }
    };

    public ViewTreeTracker() {
        this.listeners = new ArrayList<>();
        this.hasCustomHandling = false;
        this.pendingViews = new ArrayList<>();
        this.registry = new ViewRegistry();
        this.nodeFactory = new NodeFactory();
        this.dataSender = new JsonEventSender(new SerialExecutor2());
    }

    public static ViewTreeTracker getInstance() { return instance; }
    public static Handler getPendingHandler() { return pendingHandler; }
    public static JsonEventSender getDataSender(ViewTreeTracker t) { return t.dataSender; }
    public static Runnable getPollRunnable() { return pollRunnable; }
    public static Runnable getProcessRunnable() { return processRunnable; }

    public static void processAllOn(ViewTreeTracker tracker) { tracker.processAll(); }

    public void addListener(TreeListener listener) {
        // Duplicates are ignored so that a listener is notified once per pass.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(TreeListener listener) {
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Each listener gets the view count and elapsed milliseconds; for example, 2,500,000 ns
     * becomes 2 ms. NanoTreeListener implementations also get the raw nanoseconds.
     */
    public final void notifyListeners(long nanos) {
        if (this.listeners.size() > 0) {
            Iterator<TreeListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                TreeListener listener = it.next();
                listener.onTreeProcessed(this.viewCount, TimeUnit.NANOSECONDS.toMillis(nanos));
                if (listener instanceof NanoTreeListener) {
                    ((NanoTreeListener) listener).onTreeProcessedNano(this.viewCount, nanos);
                }
            }
        }
    }

    public final void reportElapsed() {
        // startTime is set at the end of prepareTraversal, so the elapsed time covers
        // processPending.
        notifyListeners(System.nanoTime() - this.startTime);
    }

    public void clearAndReset() {
        // Stops polling before clearing listeners, then posts a flush of the sender to the main
        // thread.
        stop();
        this.listeners.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ViewTreeTracker.getDataSender(ViewTreeTracker.this).flush();
            }
        });
    }

    public void stop() {
        stopPolling();
    }

    public final void stopPolling() {
        if (pendingHandler != null) {
            pendingHandler.removeCallbacks(pollRunnable);
            // Nulling both ends reposting and lets startPolling create a fresh handler.
            pendingHandler = null;
        }
    }

    public void resume() {
        startPolling();
    }

    public final void startPolling() {
        // The guard makes repeated resume calls no-ops while polling is already running.
        if (pendingHandler == null) {
            pendingHandler = new Handler(Looper.getMainLooper());
            pendingHandler.post(processRunnable);
            pendingHandler.postDelayed(pollRunnable, 200);
        }
    }

    public final void processAll() {
        // Order matters: prepareTraversal resets viewCount, pendingViews and startTime, which the
        // later steps use.
        prepareTraversal();
        processPending();
        reportElapsed();
    }

    public final void prepareTraversal() {
        this.viewCount = 0;
        this.pendingViews.clear();
        this.hasCustomHandling = false;
        // Stops at the first listener needing the full tree. hasCustomHandling then gates
        // pendingViews collection and the onTreeStart calls.
        Iterator<TrackerListener> it = ListenerRegistry2.getInstance().getActive().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().needsFullTree()) {
                this.hasCustomHandling = true;
                break;
            }
        }
        this.startTime = System.nanoTime();
    }

    @Override
    public void onViewTracked(View view, ViewEventLogger viewActivityReporter, JSONObject visibleJson, boolean underlaid) {
        // Detached views are skipped without being counted.
        if (!ViewVisibility.isAttached(view)) {
            return;
        }
        ViewRole role = this.registry.getRole(view);
        // Underlying views get no JSON, no count and no visitNode call.
        if (role == ViewRole.UNDERLYING_VIEW) {
            return;
        }
        JSONObject newJson = viewActivityReporter.createViewJson(view);
        JsonUtils.mergeInto(visibleJson, newJson);
        // A view with an id tag is counted but not passed to visitNode.
        if (addTagInfo(view, newJson)) {
            this.viewCount++;
            return;
        }
        boolean isNamed = addTrackingInfo(view, newJson);
        // Once a view carries tracking info, the flag stays true for everything visited beneath
        // it.
        if (underlaid || isNamed) {
            underlaid = true;
        }
        if (this.hasCustomHandling && role == ViewRole.OBSTRUCTION_VIEW && !underlaid) {
            // Only obstruction views with no tracked ancestor are kept. Weak refs avoid holding
            // views alive.
            this.pendingViews.add(new WeakViewRef(view));
        }
        visitNode(view, viewActivityReporter, newJson, role, underlaid);
        this.viewCount++;
    }

    public final void visitNode(View view, ViewEventLogger reporter, JSONObject json, ViewRole role, boolean withNames) {
        // Passes this tracker as the callback, so the reporter reports back through onViewTracked.
        // The boolean marks PARENT_VIEW roles.
        reporter.trackView(view, json, this, role == ViewRole.PARENT_VIEW, withNames);
    }

    public final boolean addTagInfo(View view, JSONObject json) {
        String idTag = this.registry.getViewId(view);
        if (idTag != null) {
            JsonUtils.putId(json, idTag);
            JsonUtils.putIndex(json, this.registry.getViewIndex(view));
            this.registry.markDone();
            return true;
        }
        return false;
    }

    public final boolean addTrackingInfo(View view, JSONObject json) {
        ViewRegistry.ViewInfo info = this.registry.getInfo(view);
        if (info != null) {
            JsonUtils.putViewInfo(json, info);
            return true;
        }
        return false;
    }

    @VisibleForTesting
    public void processPending() {
        // Registry state is reset at the start of every pass.
        this.registry.reset();
        long now = System.nanoTime();
        ViewEventLogger reporter = this.nodeFactory.createLogger();
        // Each pending id gets its own JSON and a single-id set, all stamped with the same pass
        // time.
        if (this.registry.getPendingIds().size() > 0) {
            for (String tagId : this.registry.getPendingIds()) {
                JSONObject json = reporter.createViewJson(null);
                addNamedView(tagId, this.registry.getViewById(tagId), json);
                JsonUtils.finalizeJson(json);
                HashSet<String> idSet = new HashSet<>();
                idSet.add(tagId);
                this.dataSender.queueDelayed(json, idSet, now);
            }
        }
        if (this.registry.getPendingViews().size() > 0) {
            JSONObject json2 = reporter.createViewJson(null);
            // json2 is filled through visitNode and finalized, then queued together with the
            // registry's pending views.
            visitNode(null, reporter, json2, ViewRole.PARENT_VIEW, false);
            JsonUtils.finalizeJson(json2);
            this.dataSender.queueUpdate(json2, this.registry.getPendingViews(), now);
            if (this.hasCustomHandling) {
                Iterator<TrackerListener> it = ListenerRegistry2.getInstance().getActive().iterator();
                while (it.hasNext()) {
                    // Listeners receive the obstruction views collected during this pass.
                    it.next().onTreeStart(this.pendingViews);
                }
            }
        } else {
            // With nothing pending, the sender flushes whatever it already holds.
            this.dataSender.flush();
        }
        // Pending state is cleared after queuing, so the next pass starts fresh.
        this.registry.clearPending();
    }

    public final void addNamedView(String tagName, View view, JSONObject json) {
        ViewEventLogger reporter2 = this.nodeFactory.createNodeLogger();
        String value = registry.getNameForId(tagName);
        // Ids with no registered name add nothing to json.
        if (value != null) {
            JSONObject named = reporter2.createViewJson(view);
            JsonUtils.putId(named, tagName);
            JsonUtils.putName(named, value);
            JsonUtils.mergeInto(json, named);
        }
    }

    /**
     * nanoTime at the start of the current pass.
     */
    public long startTime;
    public List<TreeListener> listeners;
    public boolean hasCustomHandling;
    public final List<WeakViewRef> pendingViews;
    public ViewRegistry registry;
    public JsonEventSender dataSender;
    public NodeFactory nodeFactory;
    /**
     * Views counted in the current pass; reset by prepareTraversal.
     */
    public int viewCount;

    public interface TreeListener {
        void onTreeProcessed(int viewCount, long durationMs);
    }

    public interface NanoTreeListener extends TreeListener {
        void onTreeProcessedNano(int viewCount, long durationNanos);
    }
}
