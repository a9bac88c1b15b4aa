package evlenia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Runs the clean tasks' scans through the cleaner engine (AppComponent) and keeps each task's last
 * result: one TreeNode per result group, with the group's items as children, and their total size.
 */
public final class EventTracker2 {
    public static final Holder Holder = new Holder();
    public static final Holder HOLDER = Holder;

    public final HashMap<ScanTaskType, ArrayList<BaseScanCallback>> callbacks = new HashMap<>();
    public final HashMap<ScanTaskType, ArrayList<TreeNode>> results = new HashMap<>();
    public final HashMap<ScanTaskType, Long> totals = new HashMap<>();
    public final HashSet<ScanTaskType> running = new HashSet<>();
    // Tasks the engine refused while another scan ran (it serves one at a time): started when that one ends
    public final ArrayList<ScanTaskType> waiting = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class Holder {
        public final EventTracker2 instance = new EventTracker2();

        public EventTracker2 get() {
            return instance;
        }
    }

    public static ScanCategory categoryOf(ScanTaskType task) {
        if (task.getPlatform() != null) return task.getPlatform();
        return ScanCategory.ALL;
    }

    // Builds the engine ahead of the first scan
    public void warmUp() {
        AppComponent.getEngineHolder().getValue();
    }

    // Delivers the kept result, or scans when there is none
    public synchronized void report(ScanTaskType task, BaseScanCallback callback) {
        add(task, callback);
        ArrayList<TreeNode> list = results.get(task);
        if (list != null) {
            if (callback != null) callback.onResult(task, list, totals.get(task));
        } else if (!running.contains(task)) {
            scan(task);
        }
    }

    public synchronized void startScan(ScanTaskType task, BaseScanCallback callback) {
        add(task, callback);
        results.remove(task);
        if (!running.contains(task)) scan(task);
    }

    // The screen is gone: its callback hears no more
    public synchronized void track(ScanTaskType task, BaseScanCallback callback) {
        ArrayList<BaseScanCallback> list = callbacks.get(task);
        if (list != null) list.remove(callback);
    }

    public synchronized void remove(ScanTaskType task) {
        results.remove(task);
        totals.remove(task);
        if (waiting.remove(task)) running.remove(task);
        else if (running.remove(task)) AppComponent.cancelScan(categoryOf(task));
    }

    public static void rescan(EventTracker2 tracker, ScanTaskType task, BaseScanCallback callback, int mask, Object marker) {
        tracker.remove(task);
        tracker.report(task, (mask & 2) != 0 ? null : callback);
    }

    // Deletes the chosen items; the kept results are stale afterwards
    public synchronized void refresh(ArrayList<TreeNode> items, LoadFailure listener) {
        results.clear();
        totals.clear();
        AppComponent.performCleanup(items, listener);
    }

    public void add(ScanTaskType task, BaseScanCallback callback) {
        if (callback == null) return;
        ArrayList<BaseScanCallback> list = callbacks.get(task);
        if (list == null) callbacks.put(task, list = new ArrayList<>());
        if (!list.contains(callback)) list.add(callback);
    }

    public void scan(final ScanTaskType task) {
        running.add(task);
        AppComponent.startScan(categoryOf(task), new AdListener2() {
            @Override
            public void onItemFound(ScanCategory category, int index, AdResult result) {
            }

            @Override
            public void onEvent(ScanCategory category, String event, long value, Bundle bundle) {
            }

            @Override
            public void onProgress(ScanCategory category, int progress) {
            }

            @Override
            public void onFinished(ScanCategory category, ScanResult result, boolean success) {
                ArrayList<TreeNode> list = new ArrayList<>();
                long total = 0L;
                if (result.results != null) {
                    for (AdResult group : result.results) {
                        TreeNode node = new TreeNode();
                        node.setLabel(group.getTitle());
                        node.setDescription(group.getDescription() != null ? group.getDescription() : "");
                        node.setTotalSize(group.getTotalSize());
                        node.setSelectedSize(group.getCheckedSize());
                        node.setChildren((ArrayList) group.getResults());
                        list.add(node);
                        total += group.getTotalSize();
                    }
                }
                finish(task, list, total);
            }

            @Override
            public void onError(AdError2 error) {
                final ArrayList<BaseScanCallback> targets;
                synchronized (EventTracker2.this) {
                    if (error.code == ErrorCode.SDK_SCANNING.getCode() && running.contains(task)) {
                        if (!waiting.contains(task)) waiting.add(task);
                        return;
                    }
                    running.remove(task);
                    targets = new ArrayList<>(listOf(task));
                }
                startWaiting();
                mainHandler.post(() -> {
                    for (BaseScanCallback callback : targets) callback.onFinished(task, error.code);
                });
            }
        });
    }

    public void finish(ScanTaskType task, ArrayList<TreeNode> list, long total) {
        final ArrayList<BaseScanCallback> targets;
        synchronized (this) {
            if (waiting.contains(task) || !running.remove(task)) {
                startWaiting();
                return;
            }
            results.put(task, list);
            totals.put(task, total);
            targets = new ArrayList<>(listOf(task));
        }
        startWaiting();
        mainHandler.post(() -> {
            for (BaseScanCallback callback : targets) callback.onResult(task, list, total);
        });
    }

    public void startWaiting() {
        mainHandler.post(() -> {
            synchronized (EventTracker2.this) {
                ArrayList<ScanTaskType> next = new ArrayList<>(waiting);
                waiting.clear();
                for (ScanTaskType task : next) scan(task);
            }
        });
    }

    public ArrayList<BaseScanCallback> listOf(ScanTaskType task) {
        ArrayList<BaseScanCallback> list = callbacks.get(task);
        return list != null ? list : new ArrayList<>();
    }
}
