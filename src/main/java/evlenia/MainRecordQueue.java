package evlenia;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/** The media loaders' copied records of the default source (AbstractMediaLoader), and the keys already queued. */
public final class MainRecordQueue {
    public static final ConcurrentLinkedQueue<Download> entries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<Download> pendingEntries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentHashMap<String, Integer> queuedKeys = new ConcurrentHashMap<>();
}
