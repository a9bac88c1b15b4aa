/*
 * Process-wide static state: a lock object and an atomic started flag that begins false.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncState {

    @NotNull
    public static final LockObject lock = new LockObject();

    @NotNull
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static final class LockObject {}
}
