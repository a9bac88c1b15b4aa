package evlenia;

import java.util.List;

/** The answer of AdStrategyManager.loadInitSources: the ad sources to start, or the error. */
public interface StrategyLoadCallback {
    void onLoaded(List<AdResponse> sources);

    void onError(NamedValue2 error);
}
