package evlenia;

import android.annotation.SuppressLint;

import java.util.HashMap;

@SuppressLint("LongLogTag")
public abstract class AdLoader {
    public BaseAdAdapter cachedAd;
    public AdSourceBid placementConfig;
    public RequestConfig requestConfig;
    public boolean started;
    public boolean show;
    public boolean cancelled;
    public String requestId;
    public String placementTag;
    public static final String TAG = StringDecoder4.decode(new byte[]{}, new byte[]{});

    public AdLoader(AdSourceBid placementConfig) {
        this.placementConfig = placementConfig;
    }

    public AdLoader(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }

    public abstract void onLoadStart(String tag);

    public abstract void deliverAd(BaseAdAdapter adapter, AdError error);

    public abstract void showPlacement(AdSourceBid placement);

    public AdSourceBid getPlacementConfig() {
        return this.placementConfig;
    }

    public RequestConfig getRequestConfig() {
        return this.requestConfig;
    }

    public final void startLoad(final AdRequest adRequest) {
        String sourceTag = this.placementConfig != null ? this.placementConfig.getSourceTag() : "";
        if (this.requestConfig != null) {
            sourceTag = this.requestConfig.getSourceTag();
        }

        this.cachedAd = BidderRegistry.createAdapter(SourceTagMapper.getInstance().map(sourceTag));
        if (this.cachedAd == null) {
            MainThreadExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    AdLoader.this.onLoadStart(AdLoader.this.placementTag);
                    AdLoader.this.deliverAd(AdLoader.this.cachedAd, AdErrors.create(StringDecoder4.decode(new byte[]{}, new byte[]{}), StringDecoder4.decode(new byte[]{}, new byte[]{}), ""));
                }
            });
        } else {
            if (this.placementConfig != null) {
                this.cachedAd.setPlacementId(this.placementConfig.getPid());
            }

            if (this.requestConfig != null) {
                this.cachedAd.setPlacementId(this.requestConfig.getPid());
            }

            this.cachedAd.setRequestId(adRequest.requestId);
            final HashMap<String, Object> extrasWithMaxDataProcessor = new HashMap<>();
            extrasWithMaxDataProcessor.putAll(adRequest.extras);
            this.cachedAd.internalLoad(extrasWithMaxDataProcessor, new ClassEventListener() {
                @Override
                public void onVisit(final PlacementAd baseAd) {
                    CacheAdInfo cacheAdInfo;
                    if (AdLoader.this.placementConfig != null) {
                        cacheAdInfo = new CacheAdInfo(AdLoader.this.placementConfig.getPid());
                        cacheAdInfo.setExpireTime(AdLoader.this.placementConfig.getExpireTime());
                    } else {
                        cacheAdInfo = new CacheAdInfo(AdLoader.this.requestConfig.getPid());
                        cacheAdInfo.setExpireTime(AdLoader.this.requestConfig.getExpireTime());
                    }

                    cacheAdInfo.setBaseAdAdapter(AdLoader.this.cachedAd);
                    if (baseAd != null) {
                        cacheAdInfo.setBaseAd(baseAd);
                    }

                    if (AdLoader.this.placementConfig == null) {
                        AdLoader.this.placementConfig = new AdSourceBid();
                    }

                    AdLoader.this.placementConfig.setCacheAdInfo(cacheAdInfo);
                    AdLoader.this.showAd();
                }

                @Override
                public void onProperty(String p0, String p1) {
                    AdLoader.this.fetchWithListener(AdErrors.create(StringDecoder4.decode(new byte[]{}, new byte[]{}), p0, p1));
                }
            });
        }
    }

    public final void fetchWithListener(final AdError ml) {
        this.started = true;
        this.show = false;
        MainThreadExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                AdLoader.this.onLoadStart(AdLoader.this.placementTag);
                if (!AdLoader.this.cancelled) {
                    AdLoader.this.deliverAd(AdLoader.this.cachedAd, ml);
                }

            }
        });
    }

    public final void showAd() {
        this.started = true;
        this.show = true;
        MainThreadExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                AdLoader.this.onLoadStart(AdLoader.this.placementTag);
                if (!AdLoader.this.cancelled) {
                    AdLoader.this.showPlacement(AdLoader.this.placementConfig);
                }

            }
        });
    }

    public AdLoader load(String tag, AdRequest adRequest) {
        this.requestId = adRequest.requestId;
        this.placementTag = tag;
        this.startLoad(adRequest);
        return this;
    }

    public AdLoader reloadForTag(String tag, AdRequest adRequest) {
        this.requestId = adRequest.requestId;
        this.placementTag = tag;
        this.startLoad(adRequest);
        return this;
    }

    public static void callFetchWithListener(final AdLoader instance, final AdError ml) {
        instance.fetchWithListener(ml);
    }

    public static BaseAdAdapter getCachedAd(final AdLoader instance) {
        return instance.cachedAd;
    }

    public static void callShowAd(final AdLoader instance) {
        instance.showAd();
    }
}
