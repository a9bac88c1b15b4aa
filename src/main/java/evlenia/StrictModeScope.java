/*
 * Loosens the current thread's StrictMode disk rules and restores the previous policies on close,
 * for use with try-with-resources. The factories keep the policy that allowThreadDiskReads or
 * allowThreadDiskWrites returns, which is the one in force before loosening, and close applies it
 * again.
 */
package evlenia;

import android.os.StrictMode;

import java.io.Closeable;

public final class StrictModeScope implements Closeable {
    public final StrictMode.ThreadPolicy threadPolicy;
    public final StrictMode.VmPolicy vmPolicy;

    public StrictModeScope(StrictMode.ThreadPolicy threadPolicy) {
        this(threadPolicy, null);
    }

    public StrictModeScope(StrictMode.ThreadPolicy threadPolicy,
                           StrictMode.VmPolicy vmPolicy) {
        this.threadPolicy = threadPolicy;
        this.vmPolicy = vmPolicy;
    }

    public static StrictModeScope allowDiskReads() {
        StrictMode.ThreadPolicy original = StrictMode.allowThreadDiskReads();
        return new StrictModeScope(original);
    }

    public static StrictModeScope allowDiskWrites() {
        StrictMode.ThreadPolicy original = StrictMode.allowThreadDiskWrites();
        return new StrictModeScope(original);
    }

    @Override
    public void close() {
        // Null fields are skipped, so scopes from the factories or the one-argument constructor
        // restore only the thread policy and leave the VM policy as it is.
        if (threadPolicy != null) {
            // Thread policy is per thread, so close must run on the thread that opened the scope
            // to undo its change.
            StrictMode.setThreadPolicy(threadPolicy);
        }
        if (vmPolicy != null) {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }
}
