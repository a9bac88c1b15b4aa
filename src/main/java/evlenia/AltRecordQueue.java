package evlenia;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The media loaders' copied records of the second source (AbstractMediaLoader, AdSize ordinal 2). */
public final class AltRecordQueue {
    public static final ConcurrentLinkedQueue<Download> completedJobs = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<Download> failedJobs = new ConcurrentLinkedQueue<>();
}
