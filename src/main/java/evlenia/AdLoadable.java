package evlenia;

/**
 * A loader of one placement's ad (AdLoader): start it, ask how it stands, reset it. PrefetchManager2
 * keeps such loaders as pending tasks to run again, by placement.
 */
public interface AdLoadable extends LoadableAd {
    void load();

    void reset();

    boolean isAdLoaded();

    boolean isLoading();

    String getPlacementId();

    String getName();

    @Override
    default String getAdId() {
        return getPlacementId();
    }
}
