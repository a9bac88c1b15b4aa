package evlenia;

/** Told whether a cache load that PrefetchManager2.launchLoad started ended with an ad in the cache. */
public interface CacheCallback {
    void onResult(boolean success);
}
