package evlenia;

/** An ad load PrefetchManager2 can hold back and start again later (its pending tasks). */
public interface LoadableAd {
    String getAdId();

    void load();
}
