/*
 * Base for ad network adapters: each subclass supplies network-specific loading, readiness and
 * identity, while this class keeps one AdEventReport per adapter for tracking. Callers fill the
 * report through setters for order, strategy, request id, bidding result and cache source. They
 * then call internalLoad, which records ad type and start time before passing the extras to
 * loadNetworkAd. The listener is held until clearLoadListener or releaseLoadResource drops it.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public abstract class AdAdapterBase implements Serializable {
    public Map<String, Object> serverExtras;
    public LoadListener mLoadListener;
    public BiddingResult bidPayload;
    public volatile String mPlacementId;
    /**
     * Created with the adapter and returned live by getTrackerInfo, so every setter below writes
     * into the same report that a caller reads.
     */
    private final AdEventReport trackerInfo = new AdEventReport();

    public AdAdapterBase() {
        // Network name and adapter version come from the subclass overrides, called while this
        // base constructor runs.
        trackerInfo.setAdapterVersion(getAdapterVersion());
        trackerInfo.setNetworkName(getNetworkName());
    }

    public abstract String getAdapterTag();

    public abstract String getAdapterVersion();

    public abstract String getNetworkName();

    public abstract String getNetworkTag();

    public abstract void loadNetworkAd(Map<String, Object> map);

    public abstract boolean isAdReady();

    public abstract String getAdType();

    public abstract String getNetworkId();

    public void releaseLoadResource() {
        clearLoadListener();
    }

    public abstract void destroy();

    public final void internalLoad(Map<String, Object> localExtra, LoadListener listener) {
        this.serverExtras = localExtra;
        // When the extras carry a decoded marker key mapped to a decoded marker value, the report
        // records the banner-250 type; any other case, including null extras, falls back to
        // getAdType().
        if (null != serverExtras
                && serverExtras.containsKey(
                ByteArrayDecoder.decode(new byte[]{}, new byte[]{}))
                && ByteArrayDecoder.decode(new byte[]{}, new byte[]{}).equals(serverExtras.get(
                        ByteArrayDecoder.decode(new byte[]{}, new byte[]{})))) {
            trackerInfo.setAdType(AdEventReport.AdType.AD_TYPE_BANNER250.value);
        } else {
            trackerInfo.setAdType(this.getAdType());
        }

        // Listener and start time are set before loadNetworkAd, so the subclass can report through
        // the listener and the load duration is measured from this point.
        this.mLoadListener = listener;
        trackerInfo.setLoadStartTime(System.currentTimeMillis());
        loadNetworkAd(localExtra);
    }

    public final void clearLoadListener() {
        this.mLoadListener = null;
    }

    public void setAdSuccessType(int adSuccessType) {
        trackerInfo.setAdSuccessType(adSuccessType);
    }

    public String getNetworkPlacementId() {
        return mPlacementId;
    }

    public void setPlacementId(String placementId) {
        this.mPlacementId = placementId;
    }

    public void setAdOrder(AdSourceBid adOrderBean) {
        if (adOrderBean == null) {
            return;
        }
        trackerInfo.setPriority(adOrderBean.getPriority());
        trackerInfo.setId(adOrderBean.getId());
        trackerInfo.setEcpm(adOrderBean.getEcpm());
        // An empty or null source id from the order falls back to this adapter's own
        // getNetworkId().
        trackerInfo.setSourceId(TextUtils.isEmpty(adOrderBean.getSourceId()) ? getNetworkId() : adOrderBean.getSourceId());
        trackerInfo.setCurrency(adOrderBean.getCur());
        // Reads the placement id at call time, so setPlacementId must run first for the report to
        // carry it.
        trackerInfo.setNetworkPlacementId(getNetworkPlacementId());
        trackerInfo.setAdRequestType(adOrderBean.getAdRequestType());
    }

    public void setRequestId(String requestID) {
        trackerInfo.setRequestId(requestID);
    }

    public void setUnitLoadTime(long timeToCache) {
        trackerInfo.setUnitLoadTime(timeToCache);
    }

    public void setFrom_cache(String beans) {
        // The cache-hit time is stamped with the current clock at the moment the cache source is
        // set.
        trackerInfo.setFromCacheTime(System.currentTimeMillis());
        trackerInfo.setFromCache(beans);
    }

    public void setStrategy(AdPositionConfig config) {
        if (config == null) {
            return;
        }
        trackerInfo.setAdPositionId(config.getAdPositionId());
        trackerInfo.setExperimentId(config.getExperimentId());
        trackerInfo.setAdTestId(config.getAdTestId());
        trackerInfo.setAdGroupId(config.getAdGroupId());
        trackerInfo.setGroupId(config.getAdGroupId());
        trackerInfo.setAdGroupVersionCode(config.getAdGroupVersionCode());
    }

    public AdEventReport getTrackerInfo() {
        return this.trackerInfo;
    }

    public void setResultCode(String resultCode) {
        trackerInfo.setResultCode(resultCode);
    }

    public void setBiddingResult(BiddingResult bidResult) {
        trackerInfo.setId(bidResult.getId());
        trackerInfo.setEcpm(bidResult.getEcpm());
        trackerInfo.setCurrency(bidResult.getCurrency());
        trackerInfo.setNetworkPlacementId(getNetworkPlacementId());
        trackerInfo.setSourceId(TextUtils.isEmpty(bidResult.getSourceId()) ? getNetworkId() : bidResult.getSourceId());
        // Unlike setAdOrder, the request type is always set to bidding rather than taken from the
        // input.
        trackerInfo.setAdRequestType(AdEventReport.AdRequestType.AD_REQUEST_TYPE_BIDDING.value);
    }

    public boolean setUserDataConsent(Context context, boolean consent) {
        // Default result is false; adapters can override to return their own.
        return false;
    }
}
