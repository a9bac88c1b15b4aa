/*
 * Declares where ad strategies, init sources and bidding results come from. The fetch methods and
 * getPositionConfig return results directly and throw StrategyRequestError, while the load methods
 * and requestBidding report through a callback or a ConfigRegistry.
 */
package evlenia;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Where AdStrategyManager gets ad strategies, init sources and bids from (AdStrategyService: the server). */
public abstract class AdStrategyBase {
    public abstract void loadInitSources(StrategyLoadCallback callback);

    public abstract List<AdResponse> fetchInitSources(String appKey) throws StrategyRequestError;

    public abstract void loadAdStrategy(String appKey, String unitId, ConfigRegistry registry);

    public abstract void loadUnitAdStrategy(String unitId, ConfigRegistry registry);

    public abstract List<BiddingResult> fetchBiddingResult(String pid, String placement, String unitId, ArrayList<AdInfo2> adInfos) throws StrategyRequestError;

    public abstract void requestBidding(String pid, String placement, String unitId, ArrayList<AdInfo2> adInfos, AdStrategyCallback callback);

    /**
     * retryCount is how many times this record's upload has already been retried, and the
     * implementation's callers start it at 0.
     */
    public abstract void uploadBidRecord(int retryCount, String key, JSONObject bidJson);

    public abstract AdPositionConfig getPositionConfig(String pid, String unitId) throws StrategyRequestError;

    public abstract Map<String, AdPositionConfig> fetchAdStrategyMap(String appKey, String unitId) throws StrategyRequestError;
}
