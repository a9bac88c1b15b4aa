/*
 * Holds one process-wide listener for shown/hidden notifications and starts runs of
 * PendingSyncTask.
 */
package evlenia;

public class Notifier {
    public static Listener listener;

    public static void setListener(Listener listener) {
        // Only the first non-null listener sticks, and later calls are ignored.
        if (Notifier.listener == null) {
            Notifier.listener = listener;
        }
    }

    public static void notifyShown() {
        // With no listener set, notifications do nothing.
        if (listener != null) {
            listener.onShown();
        }
    }

    public static void notifyHidden() {
        if (listener != null) {
            listener.onHidden();
        }
    }

    public static void report(ProgressCallback callback) {
        // Each call builds a new task from the app context and passes EventType.e with the
        // callback to processPending.
        PendingSyncTask task = new PendingSyncTask(AppEnvironment.getContext());
        task.processPending(EventType.e, callback);
    }

    public interface Listener {
        void onShown();

        void onHidden();
    }

    public interface ProgressCallback {
        void onProgress(int progress);
    }
}
