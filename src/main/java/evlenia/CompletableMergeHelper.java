/*
 * Supports merging completable sources: one InnerObserver per source shares a disposable set, an
 * error collector and a counter of sources still running. Subscriptions go into the shared set;
 * errors are collected rather than passed on at once; the observer whose source ends last reads
 * the collector and sends the downstream one completion or the gathered error.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicInteger;

/** Parts of the completable merge operators. */
public final class CompletableMergeHelper {
    private CompletableMergeHelper() {
    }

    /** Observes one merged source; the last one to end hands the downstream the end or the collected errors. */
    public static final class InnerObserver implements Subscriber {
        public final Subscriber downstream;
        public final CompositeDisposable set;
        public final ErrorCollector errors;
        /**
         * Counts sources not yet ended; it must start at the number of sources for the final
         * decrement to reach zero exactly once.
         */
        public final AtomicInteger wip;

        public InnerObserver(Subscriber downstream, CompositeDisposable set, ErrorCollector errors, AtomicInteger wip) {
            this.downstream = downstream;
            this.set = set;
            this.errors = errors;
            this.wip = wip;
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            set.add(d);
        }

        @Override
        public void onError(Throwable e) {
            // When the collector refuses the error, it goes to the global RxPlugins handler and
            // does not count as an end.
            if (errors.addThrowable(e)) {
                tryTerminate();
            } else {
                RxPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            tryTerminate();
        }

        public void tryTerminate() {
            // With wip at 3, the first two ends only decrement; the third reaches 0 and signals
            // the downstream, with an error if any was collected.
            if (wip.decrementAndGet() == 0) {
                Throwable ex = errors.terminate();
                if (ex == null) {
                    downstream.onComplete();
                } else {
                    downstream.onError(ex);
                }
            }
        }
    }
}
