/*
 * Runs one scan and collects its results. onCategoryItem resets all shared state, records the
 * listener and start time, then starts two AdHandler services, handing loadListener to one of
 * them. Load errors are queued on the dispatcher, which is built around itemHandler and
 * finishHandler: the item handler turns each result into a stored, reported group, and the finish
 * handler reports the collected list once. The results list and the running, cancelled and
 * finished flags are shared by all these paths, and each onCategoryItem call discards whatever the
 * previous run gathered.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProbeSession implements ScanListener2 {
    /**
     * Groups kept for the current run; onCompleted receives this same list object.
     */
    @NonNull public final ArrayList<AdResult> results = new ArrayList<>();
    /**
     * Set by onCategoryStart and cleared by onCategoryItem or on completion; its current value is
     * passed to enqueue and to onCompleted.
     */
    public boolean cancelled;
    /**
     * Stops FinishHandler from reporting twice in one run.
     */
    public boolean finished;
    @Nullable public AdListener2 listener;
    public boolean running;
    public long startTime;
    @NonNull
    public final kotlin.jvm.functions.Function2<Integer, AdResult, VoidResult> itemHandler = new ItemHandler();
    @NonNull
    public final kotlin.jvm.functions.Function1<ScanCategory, VoidResult> finishHandler = new FinishHandler();
    /**
     * Field initializers run in textual order, so both handlers must be declared above this line
     * or null would be passed in.
     */
    @NonNull
    public final ScanResultLoader dispatcher = new ScanResultLoader(itemHandler, finishHandler);
    @NonNull
    public final LoadCallback3 loadListener = new LoadCallback3() {
        @Override
        public void onLoad(@NonNull ScanCategory category, @NonNull AdSize adType, int resultSize, @NonNull String loadAdapter, long duration, @Nullable Bundle bundle) {
            AdListener2 listener = ProbeSession.this.listener;
            if (listener != null) {
                listener.onEvent(category, loadAdapter, duration, bundle);
            }
        }

        @Override
        public void onError(@NonNull ScanCategory category, @NonNull AdSize adType, @Nullable BucketGroup bucketGroup, @Nullable Bundle bundle) {
            // A non-null group is stamped with the current wall-clock millis before queuing; a
            // null group is queued unstamped.
            if (bucketGroup != null) {
                bucketGroup.refCount = System.currentTimeMillis();
            }
            // cancelled is a primitive, so this call gets its value at this moment, and later
            // changes to it do not reach the call.
            dispatcher.enqueue(category, bucketGroup, listener, cancelled, bundle);
        }
    };

    static {
        ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-4, 111});
    }

    // Turns each scan result into a group, drops empty groups and items,
    // and forwards the group to the listener.
    private final class ItemHandler extends FunctionBase<VoidResult> implements kotlin.jvm.functions.Function2<Integer, AdResult, VoidResult> {
        ItemHandler() {
            super(2);
        }

        @Override
        public VoidResult invoke(Integer flag, AdResult result) {
            ScanCategory category = ScanListener2.CategoryHelper.fromFlag(flag);

            // Results with these display types stop here: nothing is stored and the listener is
            // not called.
            if (result.getDisplayType() == 1008 || result.getDisplayType() == 1009 || result.getDisplayType() == 1010 || result.getDisplayType() == 1015 || result.getDisplayType() == 1018 || result.getDisplayType() == 1014 || result.getDisplayType() == 1011) {
                // These display types are skipped.
                return VoidResult.INSTANCE;
            }

            AdResult group = new AdResult();
            group.setDisplayType(result.getDisplayType());
            // Every group gets type 101, so each title comes from the same StringTables entry.
            group.setType(101);
            group.setTotalSize(result.getTotalSize());
            group.setCheckedSize(result.getCheckedSize());
            group.setResults(result.getResults());
            group.setTitle(StringTables.instance.getString(group.getType()));
            // Throws NullPointerException if the new group has no label, before any listener is
            // called.
            group.setLabel(Objects.requireNonNull(group.getLabel()));
            // Type is always 101 here, so a zero total size alone counts as empty. For example,
            // totalSize 0 with three children still takes this branch, and the listener gets a
            // null group.
            if (group.getResults() == null || group.getResults().isEmpty() || (group.getTotalSize() == 0 && group.getType() != 1024)) {
                AdListener2 listener = ProbeSession.this.listener;
                if (listener != null) {
                    listener.onItemFound(category, group.getType(), null);
                }
                return VoidResult.INSTANCE;
            }

            // Removes zero-size children unless their group id is 1024; the children kept get this
            // group as their parent.
            Iterator<TreeNode> iterator = Objects.requireNonNull(group.getResults()).iterator();
            while (iterator.hasNext()) {
                TreeNode child = iterator.next();
                if (child.getTotalSize() == 0 && child.getGroupId() != 1024) {
                    iterator.remove();
                } else {
                    child.setParent(group);
                }
            }
            // The group is stored before the listener is told, so the listener already finds it in
            // results.
            ProbeSession.this.results.add(group);
            AdListener2 listener = ProbeSession.this.listener;
            if (listener == null) {
                return VoidResult.INSTANCE;
            }
            listener.onItemFound(category, group.getType(), group);
            return VoidResult.INSTANCE;
        }
    }

    // Reports completion to the listener only once per run.
    private final class FinishHandler extends FunctionBase<VoidResult> implements kotlin.jvm.functions.Function1<ScanCategory, VoidResult> {
        FinishHandler() {
            super(1);
        }

        @Override
        public VoidResult invoke(ScanCategory category) {
            if (finished) {
                return VoidResult.INSTANCE;
            }

            finished = true;
            long duration = SystemClock.elapsedRealtime() - startTime;
            LoadCallback loadCallback = null;
            AdListener2 listener = ProbeSession.this.listener;
            // Only a listener that also implements LoadCallback is told of completion.
            if (listener instanceof LoadCallback) {
                loadCallback = (LoadCallback) listener;
            }
            if (loadCallback != null) {
                loadCallback.onCompleted(category, results, cancelled);
            }
            // finished stays true until onCategoryItem runs again. AdScheduler2's running flag is
            // left set.
            running = false;
            cancelled = false;
            return VoidResult.INSTANCE;
        }
    }

    @Override
    public void onCategoryStart(@NonNull ScanCategory category) {
        // Marks the run cancelled without stopping it, so a later completion reports cancelled as
        // true.
        cancelled = true;
        ((AdHandler) ServiceLocator.profile$delegate.getValue()).onLoaded(category);
    }

    @Override
    public void onCategoryItem(@NonNull ScanCategory category, @Nullable AdListener2 adListener) {
        // State is reset before the services start, so any callback they trigger sees empty
        // results and finished false.
        listener = adListener;
        running = true;
        cancelled = false;
        results.clear();
        finished = false;
        dispatcher.clearAll();
        startTime = SystemClock.elapsedRealtime();
        AdScheduler2.instance.running = true;
        ((AdHandler) ServiceLocator.wizard$delegate.getValue()).onLoaded(category);
        ((AdHandler) ServiceLocator.profile$delegate.getValue()).onFailed(category, loadListener);
    }

    @Override
    public void reset() {
    }

    @Override
    public void onCategoryEnd(@NonNull ScanCategory category) {
    }

    @Override
    public void onGroup(@Nullable AdListener2 adListener) {
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> arrayList, @NonNull CleanupCallback loadFailure) {
    }

    @Override
    public boolean isCategorySelected(@NonNull ScanCategory category) {
        // Returns the same answer for every category: true while a run is in progress.
        return running;
    }
}
