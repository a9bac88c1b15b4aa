package evlenia;

import java.util.concurrent.Callable;

/** The install check: registers this install's attribution id (DeviceIds2), then marks the sync finished. */
public class SyncWorker implements Callable<Void> {
    public final StartupSync sync;

    public SyncWorker(StartupSync sync) {
        this.sync = sync;
    }

    @Override
    public Void call() {
        if (!DeviceIds2.isRegistered()) {
            DeviceIds2.register();
        }
        synchronized (sync) {
            sync.state = StartupSync.STATES.finished;
        }
        return null;
    }
}
