package evlenia;

/**
 * A running image load as CacheStore (the copy of Glide's job table) keeps it under its key;
 * persistent jobs (only-from-cache loads) sit in a table of their own.
 */
public interface EngineJob<R> {
    boolean isPersistent();
}
