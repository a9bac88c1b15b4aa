/*
 * Walks a view hierarchy on the main thread and turns it into JSON, repeating every 200 ms once
 * scheduled until cancelled. Each pass runs prepareFrame, processPending and finishFrame in that
 * order: reset counters and ask plugins whether obstruction views are wanted, post one removal
 * record per removed id plus one tree snapshot when ids changed, then report node count and
 * elapsed time to listeners. A ViewabilityTracker drives the walk, calling onTracked for each
 * view, which adds that view's data and recurses through visitView. One static instance shares its
 * handler and runnables with the static helpers.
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

public class ViewTreeProcessor implements ViewabilityTracker.ViewabilityCallback {
    /**
     * Counts views accepted by onTracked in the current pass; reset in prepareFrame and reported
     * in finishFrame.
     */
    public int nodeCount;
    /**
     * Clock3.nanoTime value taken at the end of prepareFrame; finishFrame subtracts it to get the
     * pass duration in nanoseconds.
     */
    public long startTime;
    /**
     * Bound to the main looper, so the flush posted by reset runs on the main thread whichever
     * thread calls reset.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public List<TreeListener> listeners = new ArrayList();
    /**
     * True when at least one root plugin wants obstruction views this pass; it gates both
     * collecting views in onTracked and handing them to plugins in processPending.
     */
    public boolean hasPendingChecks = false;
    /**
     * Refilled every pass: cleared in prepareFrame, filled by onTracked, then given to plugins
     * after the snapshot goes to jsonStore.
     */
    public final List<ViewRef2> obstructionViews = new ArrayList();
    public ViewTracker2 viewTracker = new ViewTracker2();
    public SchedulerHolder visitorFactory = new SchedulerHolder();
    public JsonStore jsonStore = new JsonStore(new SerialExecutor());
    /**
     * Non-null while periodic processing is scheduled; scheduleProcessing and cancelScheduled use
     * it as the on/off switch.
     */
    public static Handler pendingHandler = null;
    public static final Runnable updateRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            ViewTreeProcessor.runUpdate(ViewTreeProcessor.getInstance());
        }
    };
    public static final Runnable scheduleRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            // Checked on every tick so the chain stops instead of reposting once cancelScheduled
            // has cleared the handler.
            if (ViewTreeProcessor.getPendingHandler() != null) {
                ViewTreeProcessor.getPendingHandler().post(ViewTreeProcessor.getUpdateRunnable());
                // Reposting itself after 200 ms keeps the loop alive: one update is posted per
                // tick, about five per second, until cancelScheduled removes this runnable.
                ViewTreeProcessor.getPendingHandler().postDelayed(ViewTreeProcessor.getScheduleRunnable(), 200L);
            }
        }
    };
    public static ViewTreeProcessor instance = new ViewTreeProcessor();

    /**
     * Listeners of this subtype also receive the raw nanosecond duration, besides the milliseconds
     * every TreeListener gets.
     */
    public interface NanoTreeListener extends TreeListener {
        void onTreeProcessedNano(int nodes, long nanoDuration);
    }

    public interface TreeListener {
        void onTreeProcessed(int nodes, long processTime);
    }

    public static ViewTreeProcessor getInstance() {
        return instance;
    }

    public static Handler getPendingHandler() {
        return pendingHandler;
    }

    public static Runnable getScheduleRunnable() {
        return scheduleRunnable;
    }

    public static Runnable getUpdateRunnable() {
        return updateRunnable;
    }

    public static JsonStore getWriter(ViewTreeProcessor viewTreeProcessor) {
        return viewTreeProcessor.jsonStore;
    }

    public static void runUpdate(ViewTreeProcessor viewTreeProcessor) {
        viewTreeProcessor.update();
    }

    public void addListener(TreeListener treeListener) {
        // Repeat registrations are ignored, as judged by equals, so a listener is notified at most
        // once per pass.
        if (listeners.contains(treeListener)) {
            return;
        }
        listeners.add(treeListener);
    }

    public final void addKeyedInfo(String str, View view, JSONObject jSONObject) {
        ViewabilityTracker backgroundScheduler = visitorFactory.getBackgroundScheduler();
        String details = viewTracker.getDetails(str);
        // Ids with no stored details add no child entry at all.
        if (details != null) {
            JSONObject jSONObjectDescribeView = backgroundScheduler.describeView(view);
            JsonUtils.putId(jSONObjectDescribeView, str);
            JsonUtils.putDetails(jSONObjectDescribeView, details);
            JsonUtils.addChild(jSONObject, jSONObjectDescribeView);
        }
    }

    /**
     * A true result makes onTracked skip descending into this view's children.
     */
    public final boolean addTagInfo(View view, JSONObject jSONObject) {
        String tag = viewTracker.getTag(view);
        if (tag == null) {
            return false;
        }
        JsonUtils.putId(jSONObject, tag);
        JsonUtils.putTagDetails(jSONObject, viewTracker.getTagDetails(view));
        viewTracker.markTagged();
        return true;
    }

    /**
     * The result is ORed into the flag onTracked passes to the children and also decides whether
     * the view can be collected as an obstruction.
     */
    public final boolean addViewInfo(View view, JSONObject jSONObject) {
        ViewTracker2.ViewInfo viewInfo = viewTracker.getViewInfo(view);
        if (viewInfo == null) {
            return false;
        }
        JsonUtils.putViewInfo(jSONObject, viewInfo);
        return true;
    }

    public final void cancelScheduled() {
        // Removing scheduleRunnable ends the 200 ms chain; an updateRunnable already in the queue
        // is not removed and still runs once.
        Handler handler = pendingHandler;
        if (handler != null) {
            handler.removeCallbacks(scheduleRunnable);
            pendingHandler = null;
        }
    }

    public final void finishFrame() {
        // Example: startTime 1,000,000 and now 4,500,000 gives 3,500,000 ns, which listeners see
        // as 3 ms and nano listeners as 3,500,000.
        notifyListeners(Clock3.nanoTime() - this.startTime);
    }

    public final void notifyListeners(long nanoDuration) {
        if (this.listeners.size() > 0) {
            for (TreeListener treeListener : this.listeners) {
                // TimeUnit.toMillis truncates, so a pass shorter than one millisecond reports 0.
                treeListener.onTreeProcessed(this.nodeCount, TimeUnit.NANOSECONDS.toMillis(nanoDuration));
                if (treeListener instanceof NanoTreeListener) {
                    ((NanoTreeListener) treeListener).onTreeProcessedNano(this.nodeCount, nanoDuration);
                }
            }
        }
    }

    public final void prepareFrame() {
        this.nodeCount = 0;
        this.obstructionViews.clear();
        this.hasPendingChecks = false;
        // Scans root plugins only until the first that needs obstruction views; one is enough to
        // turn collection on for the whole pass.
        Iterator<Plugin> it = ListenerRegistry.getInstance().getRootItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().needsObstructionViews()) {
                this.hasPendingChecks = true;
                break;
            }
        }
        // Timing starts after the setup above, so the reported duration covers processPending but
        // not this method's own work.
        this.startTime = Clock3.nanoTime();
    }

    public void removeListener(TreeListener treeListener) {
        if (listeners.contains(treeListener)) {
            listeners.remove(treeListener);
        }
    }

    public void requestUpdate() {
        scheduleProcessing();
    }

    public void reset() {
        // The periodic loop is stopped before listeners are dropped.
        cancel();
        this.listeners.clear();
        // Posted rather than run directly, so the flush happens on the main thread after whatever
        // is already queued there.
        mainHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ViewTreeProcessor.getWriter(ViewTreeProcessor.this).flushPending();
            }
        });
    }

    public final void scheduleProcessing() {
        // A call while a loop is already running does nothing, so at most one chain of ticks
        // exists.
        if (pendingHandler == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            pendingHandler = handler;
            // The first update is posted at once; the recurring chain starts 200 ms later.
            handler.post(updateRunnable);
            pendingHandler.postDelayed(scheduleRunnable, 200L);
        }
    }

    public void cancel() {
        cancelScheduled();
    }

    @VisibleForTesting
    public void processPending() {
        // prepare is called before the removed and updated ids are read, and cleanup only after
        // both have been used.
        this.viewTracker.prepare();
        // One timestamp is shared by every removal and the update posted in this pass.
        long now = Clock3.nanoTime();
        ViewabilityTracker dispatchingScheduler = this.visitorFactory.getDispatchingScheduler();
        if (this.viewTracker.getRemovedIds().size() > 0) {
            Iterator<String> it = this.viewTracker.getRemovedIds().iterator();
            while (it.hasNext()) {
                // Each removed id gets its own record and a one-element id set, so three removed
                // ids give three postRemoval calls.
                JSONObject jSONObjectDescribeView = dispatchingScheduler.describeView(null);
                String next = it.next();
                addKeyedInfo(next, this.viewTracker.getView(next), jSONObjectDescribeView);
                JsonUtils.complete(jSONObjectDescribeView);
                HashSet hashSet = new HashSet();
                hashSet.add(next);
                this.jsonStore.postRemoval(jSONObjectDescribeView, hashSet, now);
            }
        }
        if (this.viewTracker.getUpdatedIds().size() > 0) {
            JSONObject jSONObjectDescribeView2 = dispatchingScheduler.describeView(null);
            // The walk starts at the root with a null view; the tracker calls onTracked for each
            // view it reaches, which fills this JSON and obstructionViews.
            visitView(null, dispatchingScheduler, jSONObjectDescribeView2, ViewType.PARENT_VIEW, false);
            JsonUtils.complete(jSONObjectDescribeView2);
            this.jsonStore.postUpdate(jSONObjectDescribeView2, this.viewTracker.getUpdatedIds(), now);
            if (this.hasPendingChecks) {
                Iterator<Plugin> it2 = ListenerRegistry.getInstance().getRootItems().iterator();
                while (it2.hasNext()) {
                    // Plugins receive the list only after the snapshot has been handed to
                    // jsonStore.
                    it2.next().onObstructionViews(this.obstructionViews);
                }
            }
        } else {
            // With no updated ids no snapshot is built and jsonStore is only flushed, even if
            // removals were posted above.
            this.jsonStore.flushPending();
        }
        this.viewTracker.cleanup();
    }

    public final void update() {
        prepareFrame();
        processPending();
        finishFrame();
    }

    public final void visitView(View view, ViewabilityTracker viewabilityTracker, JSONObject jSONObject, ViewType viewType, boolean z) {
        // Only PARENT_VIEW is passed as true; every other type, OBSTRUCTION_VIEW included, passes
        // false.
        viewabilityTracker.track(view, jSONObject, this, viewType == ViewType.PARENT_VIEW, z);
    }

    @Override
    public void onTracked(View view, ViewabilityTracker viewabilityTracker, JSONObject jSONObject, boolean z) {
        // Untrackable and UNDERLYING_VIEW views are skipped entirely: no JSON child, no recursion
        // and no node count.
        if (!ViewUtils2.isTrackable(view)) {
            return;
        }
        ViewType viewType = this.viewTracker.getViewType(view);
        if (viewType == ViewType.UNDERLYING_VIEW) {
            return;
        }
        JSONObject jSONObjectDescribeView = viewabilityTracker.describeView(view);
        JsonUtils.addChild(jSONObject, jSONObjectDescribeView);
        // A tagged view is recorded, but its children are not visited.
        if (!addTagInfo(view, jSONObjectDescribeView)) {
            boolean zAddViewInfo = addViewInfo(view, jSONObjectDescribeView);
            // Once true the flag stays true, so a true value from an ancestor reaches every
            // descendant.
            if (z || zAddViewInfo) {
                zAddViewInfo = true;
            }
            // A view is collected only when some plugin asked for obstructions and neither it nor
            // any ancestor supplied view info.
            if (this.hasPendingChecks && viewType == ViewType.OBSTRUCTION_VIEW && !zAddViewInfo) {
                this.obstructionViews.add(new ViewRef2(view));
            }
            visitView(view, viewabilityTracker, jSONObjectDescribeView, viewType, zAddViewInfo);
        }
        // Reached for tagged and untagged views alike, so nodeCount includes tagged views whose
        // subtrees were skipped.
        this.nodeCount++;
    }
}
