/*
 * Keeps one shared timer whose remaining amount is recomputed on a pool thread; when it finishes,
 * it stamps the shared ScannerBase.lastUpdateTime and notifies the current callback. schedule
 * clears an expired timer, installs the callback and starts it, and isExpired compares elapsed
 * time with ExpiryConfig.TIMEOUT.
 */
package evlenia;

public class ExpiringTimer extends ScannerBase<Remaining> {
    public ExpiringTimer() {
    }

    public static class Holder {
        public static final ExpiringTimer INSTANCE = new ExpiringTimer();

        public static ExpiringTimer getInstance() {
            return INSTANCE;
        }
    }

    public static ExpiringTimer getInstance() {
        return Holder.getInstance();
    }

    @Override
    public void onFinished() {
        ScannerBase.lastUpdateTime = System.currentTimeMillis();
        Callback2 callback = this.callback;
        if (callback != null) {
            callback.onExpired();
        }
    }

    @Override
    public void refresh() {
        // Zeroing the stamp makes isExpired true whenever isLoaded is, until onFinished records a
        // new time.
        ScannerBase.lastUpdateTime = 0L;
        remaining = new Remaining(0L);
        ThreadPool tp = ThreadPool.getInstance();
        tp.execute(new Runnable() {
            @Override
            public void run() {
                long current = Clock.now();
                long start = Clock.start();
                long delta = current - start;
                // Integer division by 12: a span of 1200 gives Remaining(100), and a span of 11
                // gives 0.
                remaining = new Remaining(delta / 12);
                publish();
            }
        });
    }

    @Override
    public boolean isExpired() {
        return isLoaded() && System.currentTimeMillis() - ScannerBase.lastUpdateTime > ExpiryConfig.TIMEOUT;
    }

    public Callback2 callback;

    public interface Callback2 {
        void onExpired();
    }

    public static ExpiringTimer schedule(Callback2 callback) {
        ExpiringTimer instance = getInstance();
        if (instance.isExpired()) {
            instance.clear();
        }
        // Only the latest callback is kept, so an earlier caller's callback is no longer notified.
        instance.callback = callback;
        instance.start();
        return instance;
    }
}
