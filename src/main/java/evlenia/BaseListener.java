package evlenia;

/**
 * Load result of one ad request: the ad of this unit is ready, or the request failed with an error.
 */
public interface BaseListener {

    void onLoaded(String unitId);

    void onFailed(String unitId, LoadError error);
}
