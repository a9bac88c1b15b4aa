package evlenia;

import java.util.concurrent.atomic.AtomicBoolean;

/** The state of a running app-cache size pass (CacheSizeCalculator): set cancelled to stop it. */
public final class ServiceState2 {
    public final AtomicBoolean cancelled = new AtomicBoolean();
}
