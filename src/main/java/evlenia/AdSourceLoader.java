/*
 * Runs one ad load from one network source and hands the outcome to a subclass on the main thread
 * through MainThreadExecutor. A loader is built from a waterfall entry (AdSourceBid) or a bidding
 * result (BiddingResult). load or reloadForTag records the request id and tag, then calls
 * startLoad, which creates the adapter for the source tag and starts its internalLoad. A loaded ad
 * is wrapped in an AdCacheEntry on placementConfig and passed through showAd to showPlacement. An
 * adapter error goes through fetchWithListener to deliverAd, and both calls follow onLoadStart.
 */
package evlenia;

import android.annotation.SuppressLint;

import java.util.HashMap;

@SuppressLint("LongLogTag")
public abstract class AdSourceLoader {
    /**
     * The adapter created for this load. It stays null when no adapter exists for the source tag,
     * and that null is what deliverAd receives on that path.
     */
    public AdAdapterBase cachedAd;
    public AdSourceBid placementConfig;
    public BiddingResult requestConfig;
    /**
     * started and show are set together by the outcome methods: show is true after a successful
     * load and false after a failure.
     */
    public boolean started;
    public boolean show;
    /**
     * When true, the main-thread tasks still call onLoadStart but skip deliverAd or showPlacement.
     * startLoad's missing-adapter path does not check this flag.
     */
    public boolean cancelled;
    public String requestId;
    public String placementTag;
    public static final String TAG = StringDecoder4.decode(new byte[]{}, new byte[]{});

    public AdSourceLoader(AdSourceBid placementConfig) {
        this.placementConfig = placementConfig;
    }

    public AdSourceLoader(BiddingResult requestConfig) {
        this.requestConfig = requestConfig;
    }

    public abstract void onLoadStart(String tag);

    public abstract void deliverAd(AdAdapterBase adapter, NamedValue2 error);

    public abstract void showPlacement(AdSourceBid placement);

    public AdSourceBid getPlacementConfig() {
        return this.placementConfig;
    }

    public BiddingResult getRequestConfig() {
        return this.requestConfig;
    }

    public final void startLoad(final RequestConfig adRequest) {
        // A BiddingResult's source tag takes precedence over the AdSourceBid's, and with neither
        // config set the tag is empty.
        String sourceTag = this.placementConfig != null ? this.placementConfig.getSourceTag() : "";
        if (this.requestConfig != null) {
            sourceTag = this.requestConfig.getSourceTag();
        }

        this.cachedAd = AdapterRegistry.createAdapter(sourceTag);
        if (this.cachedAd == null) {
            // No adapter exists for the tag, so an error is reported on the main thread with a
            // null adapter, and started and show are left unchanged.
            MainThreadExecutor.INSTANCE.execute(new Runnable() {
                @Override
                public void run() {
                    AdSourceLoader.this.onLoadStart(AdSourceLoader.this.placementTag);
                    AdSourceLoader.this.deliverAd(AdSourceLoader.this.cachedAd, ErrorFactory.create(StringDecoder4.decode(new byte[]{}, new byte[]{}), StringDecoder4.decode(new byte[]{}, new byte[]{}), ""));
                }
            });
        } else {
            if (this.placementConfig != null) {
                this.cachedAd.setPlacementId(this.placementConfig.getPid());
            }

            if (this.requestConfig != null) {
                // Set after the AdSourceBid's pid, so the BiddingResult's pid wins when both
                // configs are present.
                this.cachedAd.setPlacementId(this.requestConfig.getPid());
            }

            this.cachedAd.setRequestId(adRequest.requestId);
            // The request params are copied into a new map, so the adapter gets its own map rather
            // than the request's.
            final HashMap<String, Object> extrasWithMaxDataProcessor = new HashMap<>();
            extrasWithMaxDataProcessor.putAll(adRequest.params);
            this.cachedAd.internalLoad(extrasWithMaxDataProcessor, new LoadListener() {
                @Override
                public void onVisit(final PlacementAd baseAd) {
                    AdCacheEntry cacheAdInfo;
                    // The cache entry's pid and expiry come from whichever config the loader was
                    // built with, and the AdSourceBid is checked first.
                    if (AdSourceLoader.this.placementConfig != null) {
                        cacheAdInfo = new AdCacheEntry(AdSourceLoader.this.placementConfig.getPid());
                        cacheAdInfo.setExpireTime(AdSourceLoader.this.placementConfig.getExpireTime());
                    } else {
                        cacheAdInfo = new AdCacheEntry(AdSourceLoader.this.requestConfig.getPid());
                        cacheAdInfo.setExpireTime(AdSourceLoader.this.requestConfig.getExpireTime());
                    }

                    cacheAdInfo.setBaseAdAdapter(AdSourceLoader.this.cachedAd);
                    if (baseAd != null) {
                        cacheAdInfo.setBaseAd(baseAd);
                    }

                    // A loader built from a BiddingResult has no AdSourceBid, so an empty one is
                    // created only to carry the cache entry to showPlacement.
                    if (AdSourceLoader.this.placementConfig == null) {
                        AdSourceLoader.this.placementConfig = new AdSourceBid();
                    }

                    AdSourceLoader.this.placementConfig.setCacheAdInfo(cacheAdInfo);
                    AdSourceLoader.this.showAd();
                }

                @Override
                public void onProperty(String p0, String p1) {
                    // The adapter's two failure strings are passed, along with a fixed first
                    // string, into the error that reaches deliverAd.
                    AdSourceLoader.this.fetchWithListener(ErrorFactory.create(StringDecoder4.decode(new byte[]{}, new byte[]{}), p0, p1));
                }
            });
        }
    }

    public final void fetchWithListener(final NamedValue2 ml) {
        this.started = true;
        this.show = false;
        MainThreadExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                AdSourceLoader.this.onLoadStart(AdSourceLoader.this.placementTag);
                if (!AdSourceLoader.this.cancelled) {
                    AdSourceLoader.this.deliverAd(AdSourceLoader.this.cachedAd, ml);
                }

            }
        });
    }

    public final void showAd() {
        this.started = true;
        this.show = true;
        MainThreadExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                AdSourceLoader.this.onLoadStart(AdSourceLoader.this.placementTag);
                if (!AdSourceLoader.this.cancelled) {
                    AdSourceLoader.this.showPlacement(AdSourceLoader.this.placementConfig);
                }

            }
        });
    }

    /**
     * load and reloadForTag do the same work: they record the request id and tag that the outcome
     * callbacks use, start the load, and return this for chaining.
     */
    public AdSourceLoader load(String tag, RequestConfig adRequest) {
        this.requestId = adRequest.requestId;
        this.placementTag = tag;
        this.startLoad(adRequest);
        return this;
    }

    public AdSourceLoader reloadForTag(String tag, RequestConfig adRequest) {
        this.requestId = adRequest.requestId;
        this.placementTag = tag;
        this.startLoad(adRequest);
        return this;
    }

    public static void callFetchWithListener(final AdSourceLoader instance, final NamedValue2 ml) {
        instance.fetchWithListener(ml);
    }

    public static AdAdapterBase getCachedAd(final AdSourceLoader instance) {
        return instance.cachedAd;
    }

    public static void callShowAd(final AdSourceLoader instance) {
        instance.showAd();
    }
}
