package evlenia;

/** A pooled connection entry: the resource it holds (PooledEntryRef keeps it reachable). */
public abstract class PoolEntry {
    public abstract Resource getResource();
}
