package evlenia;

/** Helpers for FileStats counters. */
public final class Counters {
    private Counters() {}

    /** A counter that discards its input holds nothing to reset. */
    public static void reset(FileStats.Counter counter) {
    }
}
