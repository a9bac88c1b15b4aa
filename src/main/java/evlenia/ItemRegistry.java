package evlenia;

import java.util.concurrent.ConcurrentHashMap;

/** Paths the media loaders have already recorded: a path found here is not queued again. */
public final class ItemRegistry {
    public static final ItemRegistry instance = new ItemRegistry();
    public static final ConcurrentHashMap<String, Integer> entries = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> items = new ConcurrentHashMap<>();
}
