package evlenia;

/** Checks made before a reactive call blocks the current thread. */
public final class BlockingHelper {
    private BlockingHelper() {
    }

    /** No scheduler here marks its threads as non-blocking, so blocking is allowed on every thread. */
    public static void verify() {
    }
}
