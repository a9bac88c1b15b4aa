package evlenia;

/**
 * One-shot waiter for the folder scan thread (BatchLoadThread): ScanTask waits on it, the thread
 * calls onComplete once its scan is over. The first commit names it ScanListener, which
 * TrashScanActivity's junk-scan listener already is.
 */
public final class ScanWaiter {
    public boolean completed;

    public synchronized void onComplete() {
        completed = true;
        notifyAll();
    }

    public synchronized void waitFor(long millis) {
        if (completed) return;
        try {
            wait(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
