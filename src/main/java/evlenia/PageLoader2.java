/*
 * Runs one category load at a time by handing it to the AdHandler from ServiceLocator.
 * onCategoryItem resets the shared state, marks the loader as loading and calls onFailed with a
 * PageLoadCallback bound to this loader. onCategoryStart marks it stopped and calls onLoaded. A
 * ResultHandler on the main looper receives ScanResult messages, passes them to the caller's
 * callback and clears loading, which isCategorySelected reports.
 */
package evlenia;

import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class PageLoader2 implements ScanListener2 {

    /**
     * Set by onCategoryItem and cleared by ResultHandler after a result is handled. It is volatile
     * because that handler runs on the main thread.
     */
    public volatile boolean loading;

    /**
     * True after onCategoryStart and false again once the next onCategoryItem begins.
     */
    public volatile boolean stopped;

    @NonNull
    public AtomicInteger pendingCount = new AtomicInteger(0);

    @NonNull
    public final CopyOnWriteArrayList<AdResult> results;

    @NonNull
    public final ResultHandler handler;

    public PageLoader2() {
        super();
        results = new CopyOnWriteArrayList<AdResult>();
        this.handler = new ResultHandler(this, Looper.getMainLooper());
    }

    @Override
    public void onGroup(@Nullable AdListener2 result) {
    }

    @Override
    public void onCategoryItem(@NonNull ScanCategory category, @Nullable AdListener2 result) {
        PageLoadCallback ll = new PageLoadCallback(result, this);

        // State is reset before onFailed is called, so the handler and anything it triggers see a
        // new request with no pending count and no results.
        this.stopped = false;
        this.loading = true;
        long startTime = SystemClock.elapsedRealtime();
        this.pendingCount.set(0);
        this.results.clear();

        // The handler is looked up on every call from the lazy ServiceLocator delegate.
        AdHandler loadListener = (AdHandler) ServiceLocator.listener$delegate.getValue();

        loadListener.onFailed(category, ll);
    }

    @Override
    public void onCategoryStart(@NonNull ScanCategory category) {
        this.stopped = true;
        AdHandler loadListener = (AdHandler) ServiceLocator.listener$delegate.getValue();
        loadListener.onLoaded(category);
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> node, @NonNull CleanupCallback error) {
    }

    @Override
    public boolean isCategorySelected(@NonNull ScanCategory category) {
        // The category is ignored, so every category counts as selected while a load is running.
        return this.loading;
    }

    @Override
    public void reset() {
    }

    @Override
    public void onCategoryEnd(@NonNull ScanCategory category) {
    }

    /**
     * Value carried in a handler message: the category, the caller's callback, the collected
     * entries and whether loading was stopped.
     */
    public static final class ScanResult {
        @NonNull
        public final ScanCategory key;
        @Nullable
        public final LoadCallback callback;
        @NonNull
        public final CopyOnWriteArrayList<AdResult> entries;
        public final boolean stopped;

        public ScanResult(@NonNull ScanCategory key, @Nullable LoadCallback callback, @NonNull CopyOnWriteArrayList<AdResult> entries, boolean stopped) {
            super();
            this.key = key;
            this.callback = callback;
            this.entries = entries;
            this.stopped = stopped;
        }

        @NonNull
        @Override
        public String toString() {
            byte[] keyB = new byte[]{};
            byte[] keyA = new byte[0];
            StringDecoder3 decoder = ByteStringDecoder.decoder;
            // Each field is joined with text from the shared decoder, and the string ends with a
            // closing parenthesis.
            String keyString = decoder.decode(keyA, keyB);

            byte[] byA = new byte[]{};
            byte[] cbB = new byte[]{};
            byte[] entriesB = new byte[]{};

            return keyString + key + decoder.decode(new byte[]{}, byA) + callback
                    + decoder.decode(new byte[]{}, cbB) + entries
                    + decoder.decode(new byte[]{}, entriesB)
                    + stopped
                    + ")";
        }

        @Override
        public boolean equals(@Nullable Object obj) {

            /*
                Compares this object to the specified object for equality.

                @param other the reference object with which to compare

                @return `true` if this object is equal to the other object, and `false` otherwise.

             */

            if (this != obj) {
                // The category is compared by reference. Callback and entries are compared with
                // Intrinsics.areEqual, which accepts null, and stopped must match as well.
                if (obj instanceof ScanResult) {
                    ScanResult other = (ScanResult)obj;
                    if (key != other.key) {
                        return false;
                    }

                    if (!Intrinsics.areEqual(callback, other.callback)) {
                        return false;
                    } else if (!Intrinsics.areEqual(entries, other.entries)) {
                        return false;
                    } else {
                        return stopped == other.stopped;
                    }
                }

                return false;
            } else {

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Combines the fields as a base-31 polynomial, with a null callback counting as 0. For
            // example, a key hash of 2, a null callback, an entries hash of 5 and stopped true
            // give ((2*31+0)*31+5)*31+1 = 59738.
            int hash = this.key.hashCode();
            byte multiplier = 31;
            int result = hash * multiplier + (this.callback == null ? 0 : this.callback.hashCode());
            multiplier = 31;
            result = (result * multiplier + this.entries.hashCode()) * 31;
            boolean stoppedFlag = this.stopped;
            int stoppedHash = stoppedFlag ? 1 : 0;
            return result + stoppedHash;
        }
    }
}
