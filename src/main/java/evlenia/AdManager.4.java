/*
 * A lazily created singleton that loads, caches and shows full-screen ads through the shared
 * PrefetchManagerE6 cache, after checking app state and config gates. Most entry points do three
 * things first: check for an ad cached under the stored main placementId, start a default load for
 * that main placement, then check the cache for the requested placement. Only after that do they
 * build a FullscreenAd for the requested placement itself. Each request carries an AdConfig3,
 * which the record* helpers and setResult mark with its outcome. presentAd shows the ad that
 * findAd picks, and closing the ad or a show error passes it to releaseAd, which may schedule a
 * reload of the main placement.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

@SuppressLint("LongLogTag")
public class AdManager extends AdLoaderBase {

    public static final boolean DEBUG = false;
    public static final String TAG = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-65, 18});

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile AdManager instance;

    /**
     * The main placement that cache checks and default loads use before the caller's placement; it
     * stays null until setPlacementId is called.
     */
    public String placementId;

    /**
     * The unsynchronized null test keeps the common path lock-free, and the second test inside the
     * lock stops two threads that both saw null from each creating an instance.
     * EventTracker.maybeRefresh runs on every call, not only the first.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        EventTracker.maybeRefresh();
        return instance;
    }

    // Destroys a closed ad; for the main placement a new load is scheduled one second later.
    public final void releaseAd(FullscreenAd fullscreenAd) {
        // A reload is scheduled only when the closed ad's unit id equals the main placement and
        // ConfigCacheC3 reports enabled; any other ad is simply destroyed.
        if (fullscreenAd.getAdUnitId().equals(placementId) && ConfigCacheC3.getInstance().isEnabled()) {
            // A Handler built with no argument uses the current thread's Looper, so releaseAd has
            // to be called on a thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // These conditions are checked when the delayed task runs, not when it is
                    // scheduled: with no activity, or with the main placement already cached, no
                    // load starts.
                    if (BrowserApp.getInstance().getActivity() != null) {
                        if (PrefetchManagerE6.getInstance().hasCachedEntry(placementId)) {
                            return;
                        }
                        AdConfig3 config = new AdConfig3(placementId, StringCodec2.MessageCodecSupport.decode(new byte[]{124}, new byte[]{}));
                        PrefetchManagerE6.getInstance().loadWithDefaults(placementId, null, config);
                    }
                }
            }, 1000);
        }
        // The ad is destroyed right away; the delayed task never touches this ad, only the main
        // placement's cache.
        fullscreenAd.destroy();
    }

    /**
     * Reports the outcome through callback.onLoaded or onError. It returns true when a new
     * FullscreenAd load starts and false on the early exits, and on the second cache hit it passes
     * on the result of loadWithDefaults. Example: an empty placement gives onError and false; a
     * cached main ad gives onLoaded and false.
     */
    public boolean loadAdInternal(String placement, AdRequestOptions adRequest, final AdLoadCallback callback) {
        if (TextUtils.isEmpty(placement)) {
            if (callback != null) callback.onError(placement);
            return false;
        }
        final AdConfig3 config = new AdConfig3(placement, StringCodec2.MessageCodecSupport.decode(new byte[]{-28}, new byte[]{}));
        // The inherited isConfigValid decides whether this placement may load; if it returns
        // false, the call ends with onError.
        if (!isConfigValid(placement, config)) {
            if (callback != null) callback.onError(placement);
            return false;
        }
        // This checks the stored main placement, not the argument: a cached main ad counts as
        // success, yet the callback still receives the requested placement.
        if (PrefetchManagerE6.getInstance().hasCachedEntry(placementId)) {
            recordAlreadyLoaded(config);
            if (callback != null) callback.onLoaded(placement);
            return false;
        }
        // Starts a default load of the main placement and keeps its result; that result is
        // returned if the requested placement is found cached on the next line.
        boolean launched = PrefetchManagerE6.getInstance().loadWithDefaults(placementId, null, config);
        if (PrefetchManagerE6.getInstance().hasCachedEntry(placement)) {
            recordAlreadyLoaded(config);
            if (callback != null) callback.onLoaded(placement);
            return launched;
        }
        Context ctx = BrowserApp.getContext();
        // Without request options a default request is built; config is also set as the ad's
        // listener.
        LoadableAd fullscreenAd = new FullscreenAd.Builder(ctx, placement).setRequest(adRequest != null ? adRequest : new AdRequestOptions.Builder().setId(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})).build()).setListener(config).build();
        fullscreenAd.setLoadListener(new AdLoadListener() {
            @Override
            public void onSuccess(String adUnit) {
                config.setResult(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                if (callback != null) callback.onLoaded(adUnit);
            }
            @Override
            public void onFailure(String adUnit, AdLoadError error) {
                // A failure still counts as loaded when either placement is cached by now, so the
                // caller gets onLoaded and the result is 200 rather than 4001.
                if (isAdLoaded(adUnit)) {
                    config.setResult(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) callback.onLoaded(adUnit);
                } else {
                    config.setResult(4001, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{32, 97}));
                    if (callback != null) callback.onError(adUnit);
                }
            }
        });
        // The method returns true once the load starts; the outcome arrives later through the
        // listener above.
        fullscreenAd.load();
        return true;
    }

    /**
     * Calls loadAdInternal with a request whose timestamp is expiresAt.
     */
    public boolean loadAdWithTimeout(String placementId, long expiresAt, final AdLoadCallback callback) {
        return loadAdInternal(placementId, new AdRequestOptions.Builder().setTimestamp(expiresAt).setId(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})).build(), callback);
    }

    // Prefers the ad cached for the main placement over the one for the given placement.
    public final FullscreenAd findAd(String placementId) {
        FullscreenAd ad = null;
        // An empty or null main placement skips the first lookup, and the result is null only when
        // neither lookup finds an ad.
        if (!TextUtils.isEmpty(this.placementId)) {
            ad = PrefetchManagerE6.getInstance().getCachedAd(this.placementId);
        }
        if (ad == null) ad = PrefetchManagerE6.getInstance().getCachedAd(placementId);
        return ad;
    }

    /**
     * Checks run in this order: an ad already on screen, ConfigCacheC3 not allowing ads,
     * ConfigCache rejecting the placement, cache hits, then no network. Each refusal records its
     * reason on config, calls onFailed and reports a matching AdStatusCodes status.
     */
    public void showAd(String placementId, AdRequestOptions request, final ForecastCallbacks callback) {
        if (TextUtils.isEmpty(placementId)) {
            if (callback != null) callback.onFailed();
            return;
        }
        final AdConfig3 config = new AdConfig3(placementId, StringCodec2.MessageCodecSupport.decode(new byte[]{-64}, new byte[]{}));
        BrowserApp app = BrowserApp.getInstance();
        // Refuses when the current ad is showing at all, or when it is showing for this placement.
        if (app.getCurrentAd() != null && (app.getCurrentAd().isShowing() || app.getCurrentAd().isShowingFor(placementId))) {
            recordAdFree(config);
            if (callback != null) callback.onFailed();
            AdStatusCodes.forbidden(placementId);
            return;
        }
        if (!ConfigCacheC3.getInstance().isAllowed()) {
            recordNotEnabled(config);
            if (callback != null) callback.onFailed();
            AdStatusCodes.methodNotAllowed(placementId);
            return;
        }
        if (!ConfigCache.getInstance().isPlacementAllowed(placementId)) {
            recordBlacklisted(config);
            if (callback != null) callback.onFailed();
            AdStatusCodes.badRequest(placementId);
            return;
        }
        // A cached main ad is enough, because presentAd uses findAd, which prefers the main ad
        // over the requested placement.
        if (PrefetchManagerE6.getInstance().hasCachedEntry(this.placementId)) {
            recordAlreadyLoaded(config);
            AdStatusCodes.alreadyLoaded(placementId);
            presentAd(placementId, callback);
            return;
        }
        PrefetchManagerE6.getInstance().loadWithDefaults(this.placementId, request, config);
        if (PrefetchManagerE6.getInstance().hasCachedEntry(placementId)) {
            recordAlreadyLoaded(config);
            AdStatusCodes.alreadyLoaded(placementId);
            presentAd(placementId, callback);
            return;
        }
        // The network is checked only after both cache checks miss, so an ad already cached can
        // still be shown offline.
        if (!NetworkUtils.isNetworkAvailable(BrowserApp.getContext())) {
            recordNoNetwork(config);
            if (callback != null) callback.onFailed();
            AdStatusCodes.noNetwork(placementId);
            return;
        }
        // This is the same status checkAdAvailable reports when nothing is cached but the network
        // is up; here a fresh load follows.
        AdStatusCodes.paymentRequired(placementId);
        Context ctx = BrowserApp.getContext();
        LoadableAd ad = new FullscreenAd.Builder(ctx, placementId).setRequest(request != null ? request : new AdRequestOptions.Builder().setId(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})).build()).setListener(config).build();
        ad.setLoadListener(new AdLoadListener() {
            @Override
            public void onSuccess(String adUnit) {
                config.setResult(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                presentAd(adUnit, callback);
            }
            @Override
            public void onFailure(String adUnit, AdLoadError error) {
                // As in loadAdInternal, a failure with an ad cached under either placement still
                // goes on to presentAd.
                if (isAdLoaded(adUnit)) {
                    config.setResult(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-98, -69}));
                    presentAd(adUnit, callback);
                } else {
                    config.setResult(4001, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) callback.onFailed();
                }
            }
        });
        ad.load();
    }

    /**
     * Caches without showing and without a caller callback. It returns false for an empty
     * placement, an invalid config or a cached main ad, and returns the loadWithDefaults result if
     * the requested placement is then cached. Otherwise it returns true once launchLoad has been
     * called.
     */
    public boolean cacheAd(final String placementId, AdRequestOptions adRequest) {
        if (TextUtils.isEmpty(placementId)) return false;
        final AdConfig3 config = new AdConfig3(placementId, StringCodec2.MessageCodecSupport.decode(new byte[]{-68}, new byte[]{-18, 26}));
        if (!isConfigValid(placementId, config)) return false;
        if (PrefetchManagerE6.getInstance().hasCachedEntry(this.placementId)) {
            recordAlreadyLoaded(config);
            return false;
        }
        boolean launched = PrefetchManagerE6.getInstance().loadWithDefaults(this.placementId, adRequest, config);
        if (PrefetchManagerE6.getInstance().hasCachedEntry(placementId)) {
            recordAlreadyLoaded(config);
            return launched;
        }
        // The callback ignores the success flag and asks isAdLoaded instead, so the result is 200
        // if either placement ended up cached and 4001 otherwise.
        PrefetchManagerE6.getInstance().launchLoad(placementId, adRequest, config, new CacheCallback() {
            @Override
            public void onResult(boolean success) {
                if (isAdLoaded(placementId)) {
                    config.setResult(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-6, 127}));
                } else {
                    config.setResult(4001, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-127, 91}));
                }
            }
        });
        // True means the load was started, not that it worked; the value returned by launchLoad is
        // dropped here.
        return true;
    }

    /**
     * Shows the ad that findAd picks and maps its full-screen events onto the ForecastCallbacks
     * methods; a missing placement or a missing ad ends with onFailed.
     */
    public void presentAd(final String placementId, final ForecastCallbacks callback) {
        if (TextUtils.isEmpty(placementId)) {
            if (callback != null) callback.onFailed();
            return;
        }
        final FullscreenAd ad = findAd(placementId);
        if (ad == null) {
            if (callback != null) callback.onFailed();
            return;
        }
        // The ad may be cached under the main placement, so it is tagged with the requested
        // placement before it is shown.
        ad.setPlacement(placementId);
        ad.setFullScreenListener(new FullScreenListener() {
            @Override
            public void onAdClicked() {
                if (callback != null) callback.onComplete();
            }
            @Override
            public void onAdClosed() {
                // Closing releases the ad first, which may schedule a main-placement reload, and
                // then reports onTitle with the requested placement.
                releaseAd(ad);
                if (callback != null) callback.onTitle(placementId);
            }
            @Override
            public void onAdFailedToShow() {
                // A failed show does not release the ad; only onAdClosed and onAdShowError destroy
                // it.
                if (callback != null) callback.onWarning(AdWarnings.getMessage());
            }
            @Override
            public void onAdRewarded(AdRewardItem item) {
                if (callback != null) callback.onStart2();
            }
            @Override
            public void onAdShowError() {
                releaseAd(ad);
                if (callback != null) callback.onFailed();
            }
        });
        ad.show();
    }

    /**
     * Works like cacheAd but returns the value from launchLoad. The early false returns never call
     * the callback.
     */
    public boolean cacheAdWithCallback(final String placementId, AdRequestOptions adRequest, final CacheCallback callback) {
        if (TextUtils.isEmpty(placementId)) return false;
        final AdConfig3 config = new AdConfig3(placementId, StringCodec2.MessageCodecSupport.decode(new byte[]{-53}, new byte[]{-103, 16}));
        if (!isConfigValid(placementId, config)) return false;
        if (PrefetchManagerE6.getInstance().hasCachedEntry(this.placementId)) {
            recordAlreadyLoaded(config);
            return false;
        }
        boolean launched = PrefetchManagerE6.getInstance().loadWithDefaults(this.placementId, adRequest, config);
        if (PrefetchManagerE6.getInstance().hasCachedEntry(placementId)) {
            recordAlreadyLoaded(config);
            return launched;
        }
        return PrefetchManagerE6.getInstance().launchLoad(placementId, adRequest, config, new CacheCallback() {
            @Override
            public void onResult(boolean success) {
                if (isAdLoaded(placementId)) {
                    config.setResult(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                } else {
                    config.setResult(4001, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                }
                // The callback receives isAdAvailable rather than the load's success flag, so an
                // ad on screen or a blocked placement reports false even when the ad is cached.
                if (callback != null) callback.onResult(isAdAvailable(placementId));
            }
        });
    }

    @Override
    public boolean isAdAvailable(String placementId) {
        if (TextUtils.isEmpty(placementId)) return false;
        BrowserApp app = BrowserApp.getInstance();
        if (app.getCurrentAd() != null && (app.getCurrentAd().isShowing() || app.getCurrentAd().isShowingFor(placementId))) {
            return false;
        }
        if (!ConfigCacheC3.getInstance().isAllowed()) return false;
        if (!ConfigCache.getInstance().isPlacementAllowed(placementId)) return false;
        return isAdLoaded(placementId);
    }

    public final boolean isAdLoaded(String placementId) {
        // The empty check covers only the argument, so an empty argument gives false even when the
        // main ad is cached.
        if (TextUtils.isEmpty(placementId)) return false;
        return PrefetchManagerE6.getInstance().hasCachedEntry(this.placementId) || PrefetchManagerE6.getInstance().hasCachedEntry(placementId);
    }

    /**
     * Calls cacheAd with a default request from the builder.
     */
    public boolean cacheAdDefault(String placementId) {
        return cacheAd(placementId, new AdRequestOptions.Builder().setId(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})).build());
    }

    public void showAdWithTimeout(String placementId, long expiresAt, ForecastCallbacks callback) {
        // Calls showAd with a request whose timestamp is expiresAt.
        showAd(placementId, new AdRequestOptions.Builder().setTimestamp(expiresAt).setId(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})).build(), callback);
    }

    @Override
    public boolean checkAdAvailable(String placementId) {
        if (TextUtils.isEmpty(placementId)) return false;
        BrowserApp app = BrowserApp.getInstance();
        if (app.getCurrentAd() != null && (app.getCurrentAd().isShowing() || app.getCurrentAd().isShowingFor(placementId))) {
            AdStatusCodes.forbidden(placementId);
            return false;
        }
        if (!ConfigCacheC3.getInstance().isAllowed()) {
            AdStatusCodes.methodNotAllowed(placementId);
            return false;
        }
        if (!ConfigCache.getInstance().isPlacementAllowed(placementId)) {
            AdStatusCodes.badRequest(placementId);
            return false;
        }
        if (isAdLoaded(placementId)) {
            AdStatusCodes.alreadyLoaded(placementId);
            return true;
        } else if (!NetworkUtils.isNetworkAvailable(BrowserApp.getContext())) {
            AdStatusCodes.noNetwork(placementId);
            return false;
        } else {
            AdStatusCodes.paymentRequired(placementId);
            return false;
        }
    }

    /**
     * Uses the same checks and order as showAd, but success goes to callback.onLoaded instead of
     * presenting the ad, and refusals go to onError.
     */
    public void loadAdWithListener(String placementId, AdRequestOptions adRequest, final AdLoadCallback callback) {
        if (TextUtils.isEmpty(placementId)) {
            if (callback != null) callback.onError(placementId);
            return;
        }
        final AdConfig3 config = new AdConfig3(placementId, StringCodec2.MessageCodecSupport.decode(new byte[]{-76}, new byte[]{}));
        BrowserApp app = BrowserApp.getInstance();
        if (app.getCurrentAd() != null && (app.getCurrentAd().isShowing() || app.getCurrentAd().isShowingFor(placementId))) {
            recordAdFree(config);
            if (callback != null) callback.onError(placementId);
            AdStatusCodes.forbidden(placementId);
            return;
        }
        if (!ConfigCacheC3.getInstance().isAllowed()) {
            recordNotEnabled(config);
            if (callback != null) callback.onError(placementId);
            AdStatusCodes.methodNotAllowed(placementId);
            return;
        }
        if (!ConfigCache.getInstance().isPlacementAllowed(placementId)) {
            recordBlacklisted(config);
            if (callback != null) callback.onError(placementId);
            AdStatusCodes.badRequest(placementId);
            return;
        }
        // The stored main placement again: a cached main ad reports onLoaded for the requested
        // placement.
        if (PrefetchManagerE6.getInstance().hasCachedEntry(this.placementId)) {
            recordAlreadyLoaded(config);
            AdStatusCodes.alreadyLoaded(placementId);
            if (callback != null) callback.onLoaded(placementId);
            return;
        }
        PrefetchManagerE6.getInstance().loadWithDefaults(this.placementId, adRequest, config);
        if (PrefetchManagerE6.getInstance().hasCachedEntry(placementId)) {
            recordAlreadyLoaded(config);
            AdStatusCodes.alreadyLoaded(placementId);
            if (callback != null) callback.onLoaded(placementId);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(BrowserApp.getContext())) {
            recordNoNetwork(config);
            if (callback != null) callback.onError(placementId);
            AdStatusCodes.noNetwork(placementId);
            return;
        }
        AdStatusCodes.paymentRequired(placementId);
        Context ctx = BrowserApp.getContext();
        LoadableAd ad = new FullscreenAd.Builder(ctx, placementId).setRequest(adRequest != null ? adRequest : new AdRequestOptions.Builder().setId(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})).build()).setListener(config).build();
        ad.setLoadListener(new AdLoadListener() {
            @Override
            public void onSuccess(String adUnit) {
                config.setResult(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                if (callback != null) callback.onLoaded(adUnit);
            }
            @Override
            public void onFailure(String adUnit, AdLoadError error) {
                if (isAdLoaded(adUnit)) {
                    config.setResult(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) callback.onLoaded(adUnit);
                } else {
                    config.setResult(4001, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{97, 123}));
                    if (callback != null) callback.onError(adUnit);
                }
            }
        });
        ad.load();
    }

    public void loadAdWithListenerTimeout(String placementId, long expiresAt, AdLoadCallback callback) {
        // Calls loadAdWithListener with a request whose timestamp is expiresAt.
        loadAdWithListener(placementId, new AdRequestOptions.Builder().setTimestamp(expiresAt).setId(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})).build(), callback);
    }

    /**
     * Never starts a load: it shows only what checkAdAvailable finds cached, and any false result
     * sends onFailed.
     */
    public void showAdIfAvailable(String placementId, ForecastCallbacks callback) {
        if (TextUtils.isEmpty(placementId)) {
            if (callback != null) callback.onFailed();
            return;
        }
        if (checkAdAvailable(placementId)) {
            presentAd(placementId, callback);
        } else if (callback != null) {
            callback.onFailed();
        }
    }

    /**
     * The cache checks, default loads and releaseAd reloads all read this field; a delayed reload
     * that is already scheduled reads it when it runs.
     */
    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public boolean preloadCurrentAd() {
        // Returns false while the main placement is null or empty, because cacheAd rejects an
        // empty placement.
        return cacheAdDefault(placementId);
    }

    public boolean cacheAdWithCallbackOnly(String placementId, CacheCallback callback) {
        // Passes a null request on to the prefetch calls unchanged.
        return cacheAdWithCallback(placementId, null, callback);
    }

    public String getPlacementId() {
        return placementId;
    }
}
