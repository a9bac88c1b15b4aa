/*
 * Runs interstitial loading and showing as a process-wide singleton over shared caches.
 * PrefetchManager2 holds prefetched ads per unit id, AdEngine keeps block rules and its own
 * matching ads, and the static priorityUnits list names units whose cached ads outrank the
 * requested placement. The load paths answer each request through an AdConfig3 and start a load
 * only when nothing usable is cached. The RewardedAd listeners treat a failed load as a success if
 * another ad is available. The show paths pick an ad from these caches or a fresh load and map ad
 * events to ForecastCallbacks. A reserve unit, unit_under_inter, is refilled when under-inter and
 * preload are both enabled.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;

import java.util.List;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * 插屏广告管理：预加载、加载与展示
 */
@SuppressLint("LongLogTag")
public class InterstitialAdManager extends AdLoaderBase {
    // 插屏广告
    public static final String TAG = "Luna.InterstitialAdManager";
    /**
     * Shared across the process; when non-null, a cached ad for any of these units outranks the
     * requested placement in the preload, availability and selection methods below.
     */
    public static List<String> priorityUnits;
    /**
     * With this false, the priority-unit check in both preload paths is not skipped.
     */
    public static final boolean DEBUG = false;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile InterstitialAdManager instance;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        // The consent refresh runs on every call, not only when the instance is created.
        AdConsentHelper.maybeRefresh();

        return instance;
    }

    /**
     * 预加载插屏广告，可使用自定义 AdRequestInfo
     */
    public boolean preloadWithRequest(String placementId, AdRequestInfo adRequest) {
        // Returns true only when a new RewardedAd request was started. Early outcomes answer
        // success on the AdConfig3 and return false, or return the shouldBlock result when an ad
        // is already available. The config, built with an empty second argument, carries every
        // response for this request.
        if (TextUtils.isEmpty(placementId)) {
            return false;
        }
        AdConfig3 config = new AdConfig3(placementId, "");
        if (!validate(placementId, config)) {
            return false;
        }

        // If any priority unit already holds a cached ad, the request is answered as a success
        // with no load, since getAnyAd and findPriorityAd take that ad first.
        if (!DEBUG) {
            if (priorityUnits != null) {
                for (String unitId : priorityUnits) {
                    if (PrefetchManager2.getInstance().hasCachedEntry(unitId)) {
                        respondOk(config);
                        return false;
                    }
                }
            }
        }

        // A placement that AdEngine already blocks is answered as a success without loading.
        if (AdEngine.getInstance().isBlocked(placementId)) {
            respondOk(config);
            return false;
        }

        // shouldBlock is called whether or not a load follows, and its return value becomes the
        // result of the two cached-ad exits below.
        boolean result = AdEngine.getInstance().shouldBlock(placementId);
        if (AdEngine.getInstance().hasAvailable(placementId)) {
            respondOk(config);
            return result;
        }
        // 判断是否有缓存
        if (PrefetchManager2.getInstance().hasCachedEntry(placementId)) {
            respondOk(config);
            return result;
        }

        // The reserve unit is prefetched only when under-inter and preload are both enabled and no
        // reserve entry is cached yet.
        if (AdConfig4.getInstance().isUnderInterEnabled()) {
            if (AdConfig4.getInstance().isPreloadEnabled()) {
                if (!PrefetchManager2.getInstance().hasCachedEntry("unit_under_inter")) {
                    PrefetchManager2.prefetch("unit_under_inter", null);
                }
            }
        }

        // A null request is replaced by a default one with id REQUEST_PRELOAD.
        AdRequestInfo request = adRequest == null ? new AdRequestInfo.Builder().setId("REQUEST_PRELOAD").build() : adRequest;
        RewardedAd task = new RewardedAd.RewardedAdBuilder(BrowserApp.getContext(), placementId).setSettings(request).setConfig(config)
                .build();

        task.setListener(new BrowserListener() {
            @Override
            public void onLoaded(String adKey) {
                config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-63, 2}));
            }

            @Override
            public void onFailed(String unitId, LoadError error) {
                // A failed load still answers 200 when isAvailable finds any usable ad. With
                // priorityUnits [p1] and p1 cached, a failure for placement x reports success.
                if (isAvailable(unitId, true)) {
                    config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // With under-inter enabled, an entry already cached for the failed unit also
                // counts as success; otherwise the load error's code and message are passed on.
                if (AdConfig4.getInstance().isUnderInterEnabled()) {
                    if (PrefetchManager2.getInstance().hasCachedEntry(unitId)) {
                        config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-13, 114}));
                        return;
                    }
                }

                config.respond(error.getCode(), error.getMessage());
            }
        });

        task.load();
        return true;
    }

    public boolean preload(String adKey) {
        if (TextUtils.isEmpty(adKey)) {
            return false;
        }
        return preloadWithRequest(adKey, null);
    }

    /**
     * Takes the first priority unit that has a cached entry with popEntry, and otherwise uses
     * AdEngine's findAnyMatch; unlike getAnyAd, it does not fall back to the general prefetch
     * cache.
     */
    public final CachedAd findPriorityAd() {
        if (priorityUnits != null) {
            for (String unitId : priorityUnits) {
                if (PrefetchManager2.getInstance().hasCachedEntry(unitId)) {
                    return PrefetchManager2.getInstance().popEntry(unitId);
                }
            }
        }

        return AdEngine.getInstance().findAnyMatch();
    }

    /**
     * 加载插屏广告，可使用自定义 AdRequestInfo。
     * <p>
     * 如果已有可用缓存，不再发起请求；否则发起新的加载请求。
     */
    public boolean loadAdWithRequest(String adKey, AdRequestInfo adRequest) {
        // Unlike preloadWithRequest, only this placement's own cache prevents a request. Priority
        // units, AdEngine blocking and AdEngine availability are not checked, and the reserve is
        // not refilled.
        if (TextUtils.isEmpty(adKey)) {
            return false;
        }
        AdConfig3 config = new AdConfig3(adKey, "");
        if (!validate(adKey, config)) {
            return false;
        }

        // This exit returns false, so a true result again means a request was started.
        if (PrefetchManager2.getInstance().hasCachedEntry(adKey)) {
            respondOk(config);
            return false;
        }

        AdRequestInfo request = adRequest == null ? new AdRequestInfo.Builder().setId("REQUEST_PRELOAD").build() : adRequest;
        RewardedAd task = new RewardedAd.RewardedAdBuilder(BrowserApp.getContext(), adKey).setSettings(request).setConfig(config)
                .build();
        task.setListener(new BrowserListener() {
            @Override
            public void onLoaded(String unitId) {
                config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-10, 81}));
            }

            @Override
            public void onFailed(String unitId, LoadError error) {
                if (isAvailable(unitId, true)) {
                    config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                if (AdConfig4.getInstance().isUnderInterEnabled()) {
                    if (PrefetchManager2.getInstance().hasCachedEntry(unitId)) {
                        config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-81, 27}));
                        return;
                    }
                }

                config.respond(error.getCode(), error.getMessage());
            }
        });
        task.load();
        return true;
    }

    public boolean loadAd(String adKey) {
        return loadAdWithRequest(adKey, null);
    }

    /**
     * With checkBlocked false, only this placement's prefetch entry counts. With true, the check
     * widens to any priority unit's entry, then AdEngine.hasAvailable, then the placement's own
     * entry. So isAvailable("x", true) is true whenever a priority unit is cached, even if x has
     * nothing.
     */
    public boolean isAvailable(String placementId, boolean checkBlocked) {
        if (!checkBlocked) {
            return PrefetchManager2.getInstance().hasCachedEntry(placementId);
        }

        if (priorityUnits != null) {
            for (String unitId : priorityUnits) {
                if (PrefetchManager2.getInstance().hasCachedEntry(unitId)) {
                    return true;
                }
            }
        }
        return AdEngine.getInstance().hasAvailable(placementId) || PrefetchManager2.getInstance().hasCachedEntry(placementId);
    }

    /**
     * 加载广告，使用指定时间戳
     */
    public void loadAdWithTimeout(String adKey, boolean checkBlocked, long timeoutMs, AdLoadCallback callback) {
        // timeoutMs is stored as the request timestamp and the request id is REQUEST_REAL;
        // checkBlocked becomes fetchAd's addToCache flag.
        fetchAd(adKey, checkBlocked, new AdRequestInfo.Builder().setTimestamp(timeoutMs).setId("REQUEST_REAL").build(), callback);
    }

    /**
     * Tries these sources in order: any cached ad when fallback is enabled, then the popped
     * reserve, then a fresh load of the empty unit id shown through LoadCallback when load
     * fallback is enabled. Each dead end calls onError.
     */
    public final void showOrFetch(String placementId, ForecastCallbacks callback) {
        if (TextUtils.isEmpty(placementId)) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        CachedAd interstitialAd = null;
        boolean available = validate(placementId, null);
        if (!available) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        // 取出 under inter 广告作为备用
        if (AdConfig4.getInstance().isUnderInterEnabled()) {
            interstitialAd = PrefetchManager2.getInstance().popEntry("unit_under_inter");
        }

        // The reserve was popped before this check, so it is put back when another ad is shown
        // instead; without that, the reserve would be held only in this local variable and
        // dropped.
        if (AdConfig4.getInstance().isFallbackEnabled()) {
            CachedAd ad = getAnyAd();
            if (ad != null) {
                if (interstitialAd != null) {
                    PrefetchManager2.getInstance().addEntry("unit_under_inter", interstitialAd);
                }
                showAd(placementId, ad, callback);
                return;
            }
        }

        if (interstitialAd != null) {
            showAd(placementId, interstitialAd, callback);
            return;
        }

        if (AdConfig4.getInstance().isLoadFallbackEnabled()) {

            // The fallback task uses an empty unit id and a default request; LoadCallback later
            // pops the entry keyed by that same empty id.
            AdConfig3 cfg = new AdConfig3("", "");
            AdRequestInfo request = new AdRequestInfo.Builder().build();
            RewardedAd task = new RewardedAd.RewardedAdBuilder(BrowserApp.getContext(), "").setSettings(request).setConfig(cfg).build();
            task.setListener(new LoadCallback(placementId, callback));
            task.load();
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
    }

    public void showAdIfReady(String placementId, ForecastCallbacks callback) {
        if (TextUtils.isEmpty(placementId)) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        // A null policy imposes no restriction; a disabled policy, or one matching the placement,
        // ends in onError.
        if (BrowserApp.getInstance().getPolicy() != null &&
                (BrowserApp.getInstance().getPolicy().isDisabled() || BrowserApp.getInstance().getPolicy().matches(placementId))) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        // checkCached looks only at this placement's own entry, and on a hit showFromCache is told
        // not to bypass, so it pops exactly that entry.
        boolean available = checkCached(placementId);

        if (available) {
            showFromCache(placementId, false, callback);
            return;
        } else {
            showOrFetch(placementId, callback);
            return;
        }
    }

    public void showCachedOrFetch(String adKey, ForecastCallbacks callback) {
        // isCached uses the widened availability check. bypassCheck true makes showFromCache use
        // getCachedAd, which may pick a priority unit or an AdEngine match instead of adKey's own
        // ad.
        boolean cached = isCached(adKey);
        if (cached) {
            showFromCache(adKey, true, callback);
            return;
        }

        showOrFetch(adKey, callback);
    }

    /**
     * Uses the same gates as isReadyToShow, but only this placement's own prefetch entry counts
     * and no StatusCodes result is recorded.
     */
    public boolean canShowAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return false;
        }

        if (BrowserApp.getInstance().getPolicy() != null &&
                (BrowserApp.getInstance().getPolicy().isDisabled() || BrowserApp.getInstance().getPolicy().matches(placementId))) {
            return false;
        }

        if (!AdConfig4.getInstance().isAdsEnabled()) {
            return false;
        }

        boolean test = ConfigCache.getInstance().isAllowed(placementId);
        if (!test) {
            return false;
        }

        return PrefetchManager2.getInstance().hasCachedEntry(placementId);
    }

    @Override
    public boolean isReadyToShow(String placementId) {

        if (TextUtils.isEmpty(placementId)) {
            return false;
        }

        if (BrowserApp.getInstance().getPolicy() != null &&
                (BrowserApp.getInstance().getPolicy().isDisabled() || BrowserApp.getInstance().getPolicy().matches(placementId))) {
            return false;
        }

        if (!AdConfig4.getInstance().isAdsEnabled()) {
            return false;
        }

        boolean enabled = ConfigCache.getInstance().isAllowed(placementId);
        if (!enabled) {
            return false;
        }

        // Unlike canShowAd, the widened check also accepts priority units and AdEngine ads.
        return isAvailable(placementId, true);
    }

    /**
     * Shows at once without loading, after the policy, enabled and permission gates and the
     * interval and daily limits; every refusal or missing ad ends in onError.
     */
    public void showNow(String placementId, ForecastCallbacks callback) {
        if (TextUtils.isEmpty(placementId)) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        if (BrowserApp.getInstance().getPolicy() != null &&
                (BrowserApp.getInstance().getPolicy().isDisabled() || BrowserApp.getInstance().getPolicy().matches(placementId))) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        if (!AdConfig4.getInstance().isAdsEnabled()) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        boolean enabled = ConfigCache.getInstance().isAllowed(placementId);
        if (!enabled) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        // 判断间隔时间
        if (!isCacheShowAllowed()) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        CachedAd interstitialAd = null;
        // With priority-first on, only priority units and AdEngine are searched; otherwise
        // getAnyAd also falls back to any prefetched ad.
        if (AdConfig4.getInstance().isPriorityFirst()) {
            interstitialAd = findPriorityAd();
        } else {
            interstitialAd = getAnyAd();
        }

        if (interstitialAd != null) {
            StatusCodes.ok(placementId);
            showAd(placementId, interstitialAd, callback);
            // The show is counted right after showAd is called, before any display result arrives,
            // so a later display failure still uses up the interval and the daily quota.
            recordShow();
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
    }

    /**
     * 显示已缓存的插屏广告；没有缓存时转为 showOrFetch。
     */
    public void showFromCache(String placementId, boolean bypassCheck, ForecastCallbacks callback) {
        // bypassCheck true selects through getCachedAd (priority units, then the AdEngine match,
        // then the own entry); false takes only the placement's own entry with popEntry. A miss
        // falls through to showOrFetch.
        CachedAd interstitialAd = null;
        if (TextUtils.isEmpty(placementId)) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        if (bypassCheck) {
            interstitialAd = getCachedAd(placementId);
        } else {
            interstitialAd = PrefetchManager2.getInstance().popEntry(placementId);
        }

        if (interstitialAd == null) {
            showOrFetch(placementId, callback);
            return;
        }

        interstitialAd.setPlacement(placementId);
        // Final copy so that the listener below can release this exact ad on close or expiry.
        final CachedAd ad = interstitialAd;
        interstitialAd.setAdListener(new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onAdClosed() {
                // Closing destroys the ad through destroyAd, which may schedule a block rule,
                // before the caller hears onTitle.
                releaseAdAfterClose(InterstitialAdManager.this, placementId, ad);
                if (callback != null) {
                    callback.onTitle(placementId);
                }
            }

            @Override
            public void onAdDisplayFailed() {
                if (callback != null) {
                    callback.onWarning(AdMessages.defaultMessage());
                }
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                if (callback != null) {
                    callback.onStart2();
                }
            }

            @Override
            public void onAdExpired() {
                releaseAdAfterClose(InterstitialAdManager.this, placementId, ad);
                // On expiry the ad is released and showOrFetch runs with the same callback, so the
                // caller may then receive events from a different ad.
                showOrFetchAfterClose(InterstitialAdManager.this, placementId, callback);
            }
        });
        interstitialAd.showAd();
    }

    /**
     * 加载并展示广告，使用指定时间戳
     */
    public void showAdWithTimeout(String adKey, boolean addToCache, long timeoutMs, ForecastCallbacks callback) {
        // Forwards to the four-argument loadAd with timeoutMs as the request timestamp and id
        // REQUEST_REAL; addToCache becomes its catcher flag.
        loadAd(adKey, addToCache, new AdRequestInfo.Builder().setTimestamp(timeoutMs).setId("REQUEST_REAL").build(), callback);
    }

    /**
     * Load listener for showOrFetch's empty-id fallback. On success it pops the entry keyed by the
     * empty id, relabels it with the real placement and shows it through ShowCallback; on failure
     * the caller gets onError.
     */
    private class LoadCallback implements BrowserListener {


        private final ForecastCallbacks callback;
        private final String adKey;

        public LoadCallback(String adKey, ForecastCallbacks callback) {
            this.callback = callback;
            this.adKey = adKey;
        }

        @Override
        public void onLoaded(String unitId) {
            CachedAd ad = PrefetchManager2.getInstance().popEntry("");

            ad.setPlacement(this.adKey);
            ShowCallback cb = new ShowCallback(this);
            ad.setAdListener(cb);

            ad.showAd();
        }

        @Override
        public void onFailed(String unitId, LoadError error) {
            if (callback != null) {
                callback.onError();
            }
        }


        /**
         * Maps ad events to the caller like showAd's listener, reaching the caller and placement
         * through the parent LoadCallback. Closing neither destroys the ad nor evicts the reserve,
         * and expiry reports onError.
         */
        private  class ShowCallback implements AdInteractionListener {
            private LoadCallback parent;

            public ShowCallback(LoadCallback c) {
                parent = c;
            }

            @Override
            public void onAdClicked() {
                if (this.parent.callback != null) {
                    this.parent.callback.onComplete();
                }
            }

            @Override
            public void onAdClosed() {
                if (this.parent.callback != null) {
                    this.parent.callback.onTitle(parent.adKey);
                }
            }

            @Override
            public void onAdDisplayFailed() {
                if (this.parent.callback != null) {
                    this.parent.callback.onWarning(AdMessages.defaultMessage());
                }
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                if (this.parent.callback != null) {
                    this.parent.callback.onStart2();
                }
            }

            @Override
            public void onAdExpired() {
                if (this.parent.callback != null) {
                    this.parent.callback.onError();
                }
            }
        }
    }


    /**
     * 获取任意一个已缓存的广告。
     * <p>
     * 优先级：优先广告 > 阻止规则命中 > 预取缓存。
     */
    public final CachedAd getAnyAd() {
        // Unlike findPriorityAd, it ends with any prefetched ad of any unit, so showOrFetch and
        // showNow may show an ad cached for a different placement; null means no source had one.
        CachedAd interstitialAd = null;
        if (priorityUnits != null) {
            for (String unitId : priorityUnits) {
                if (PrefetchManager2.getInstance().hasCachedEntry(unitId)) {
                    interstitialAd = PrefetchManager2.getInstance().popEntry(unitId);
                    return interstitialAd;
                }
            }
        }
        interstitialAd = AdEngine.getInstance().findAnyMatch();
        if (interstitialAd != null) {
            return interstitialAd;
        }

        interstitialAd = PrefetchManager2.getInstance().getAnyCachedAd();
        if (interstitialAd != null) {
            return interstitialAd;
        }

        return null;
    }

    /**
     * Loads one placement for a caller that only needs a loaded signal. Each failing gate sends
     * its reject response to the AdConfig3, onFailedToLoad to the callback and a matching
     * StatusCodes entry. An available ad answers ok at once and no network answers
     * serviceUnavailable. Otherwise paymentRequired is recorded and a RewardedAd request is
     * started.
     */
    public void fetchAd(String placementId, boolean addToCache, AdRequestInfo adRequest, AdLoadCallback callback) {
        // The config is created before the empty check, but an empty placement gets only the
        // callback failure and no response on the config.
        AdConfig3 config = new AdConfig3(placementId, "");
        if (TextUtils.isEmpty(placementId)) {
            if (callback != null) {
                callback.onFailedToLoad(placementId);
            }
            return;
        }

        if (BrowserApp.getInstance().getPolicy() != null &&
                (BrowserApp.getInstance().getPolicy().isDisabled() || BrowserApp.getInstance().getPolicy().matches(placementId))) {
            rejectForbidden(config);
            if (callback != null) {
                callback.onFailedToLoad(placementId);
            }
            StatusCodes.forbidden(placementId);
            return;
        }

        if (!AdConfig4.getInstance().isAdsEnabled()) {
            rejectNotAllowed(config);
            if (callback != null) {
                callback.onFailedToLoad(placementId);
            }
            StatusCodes.methodNotAllowed(placementId);
            return;
        }

        boolean enabled = ConfigCache.getInstance().isAllowed(placementId);
        if (!enabled) {
            rejectBadRequest(config);
            if (callback != null) {
                callback.onFailedToLoad(placementId);
            }
            StatusCodes.badRequest(placementId);
            return;
        }
        // addToCache doubles as isAvailable's checkBlocked flag, so true also accepts priority
        // units and AdEngine ads.
        boolean available = isAvailable(placementId, addToCache);

        if (available) {
            respondOk(config);
            StatusCodes.ok(placementId);
            if (callback != null) {
                callback.onLoaded(placementId);
            }
            return;
        } else {
            boolean need = NetworkUtils.isConnected(BrowserApp.getContext());

            if (!need) {
                rejectServiceUnavailable(config);

                if (callback != null) {
                    callback.onFailedToLoad(placementId);
                }
                StatusCodes.serviceUnavailable(placementId);
                return;
            }
        }
        StatusCodes.paymentRequired(placementId);
        // addToCache true also calls shouldBlock for the placement before the request is sent.
        if (addToCache) {
            AdEngine.getInstance().shouldBlock(placementId);
        }
        AdRequestInfo request = adRequest == null
                ? new AdRequestInfo.Builder().setId("REQUEST_REAL").build() : adRequest;

        RewardedAd task = new RewardedAd.RewardedAdBuilder(BrowserApp.getContext(), placementId)
                .setSettings(request)
                .setConfig(config)
                .build();
        task.setListener(new BrowserListener() {
            @Override
            public void onLoaded(String placementId) {

                config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onLoaded(placementId);
                }
            }

            @Override
            public void onFailed(String placementId, LoadError error) {
                // The failure fallback always uses the widened check, whatever addToCache was.
                if (isAvailable(placementId, true)) {
                    config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-31, 70}));
                    if (callback != null) {
                        callback.onLoaded(placementId);
                    }
                    return;
                }

                if (AdConfig4.getInstance().isUnderInterEnabled()) {
                    if (PrefetchManager2.getInstance().hasCachedEntry(placementId)) {
                        config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onLoaded(placementId);
                        }
                        return;
                    }
                }

                config.respond(error.getCode(), error.getMessage());
                if (callback != null) {
                    callback.onFailedToLoad(placementId);
                }
            }
        });
        task.load();

        // After the request is started, the reserve is refilled under the same two flags as in
        // preload.
        if (AdConfig4.getInstance().isUnderInterEnabled()) {
            if (AdConfig4.getInstance().isPreloadEnabled()) {
                if (!PrefetchManager2.getInstance().hasCachedEntry("unit_under_inter")) {
                    PrefetchManager2.prefetch("unit_under_inter", null);
                }
            }
        }
    }

    /**
     * 获取已缓存的插屏广告。
     * 检查顺序：优先广告 → 被阻止规则匹配 → 普通已缓存广告。
     */
    public final CachedAd getCachedAd(String placementId) {
        // Each priority unit is popped in turn until one yields an ad, without a prior
        // hasCachedEntry check; AdEngine.findMatch is specific to this placement, unlike the
        // findAnyMatch used by getAnyAd.
        CachedAd interstitialAd = null;
        if (priorityUnits != null) {
            for (String unitId : priorityUnits) {
                interstitialAd = PrefetchManager2.getInstance().popEntry(unitId);
                if (interstitialAd != null) {
                    return interstitialAd;
                }
            }
        }

        interstitialAd = AdEngine.getInstance().findMatch(placementId);
        if (interstitialAd != null) {
            return interstitialAd;
        }
        return PrefetchManager2.getInstance().popEntry(placementId);
    }

    /**
     * With preload on, the reserve is refilled if under-inter is enabled and none is cached; with
     * preload on but under-inter off, nothing happens; with preload off, the prefetch cache is
     * evicted.
     */
    public void refresh() {
        if (AdConfig4.getInstance().isPreloadEnabled()) {
            if (AdConfig4.getInstance().isUnderInterEnabled()) {
                if (!PrefetchManager2.getInstance().hasCachedEntry("unit_under_inter")) {
                    PrefetchManager2.prefetch("unit_under_inter", null);
                }
            }
        } else {
            PrefetchManager2.getInstance().evict();
        }
    }

    /**
     * Uses the same gates as fetchAd, but each outcome is only recorded in StatusCodes; nothing
     * answers an AdConfig3 and no load starts. A miss records paymentRequired when online and
     * serviceUnavailable when offline.
     */
    @Override
    public boolean isCached(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return false;
        }

        if (BrowserApp.getInstance().getPolicy() != null &&
                (BrowserApp.getInstance().getPolicy().isDisabled() || BrowserApp.getInstance().getPolicy().matches(placementId))) {
            StatusCodes.forbidden(placementId);
            return false;
        }
        if (!AdConfig4.getInstance().isAdsEnabled()) {
            StatusCodes.methodNotAllowed(placementId);
            return false;
        }
        boolean enabled = ConfigCache.getInstance().isAllowed(placementId);
        if (!enabled) {
            StatusCodes.badRequest(placementId);
            return false;
        }

        boolean available = isAvailable(placementId, true);
        if (available) {
            StatusCodes.ok(placementId);
            return true;
        } else {
            boolean need = NetworkUtils.isConnected(BrowserApp.getContext());
            if (need) {
                StatusCodes.paymentRequired(placementId);
            } else {
                StatusCodes.serviceUnavailable(placementId);
            }
        }

        return false;
    }

    /**
     * 检查是否允许显示缓存广告（基于上次显示时间和当日显示次数）
     */
    public final boolean isCacheShowAllowed() {
        // Example: with an interval of 60000 ms and the last show 30000 ms ago, it returns false
        // at once. Once the interval has passed, a last show from an earlier day resets the stored
        // count to 0 before the comparison, so with a maximum of 3, a count of 3 blocks only until
        // the day changes. A maximum of 0 blocks every show.
        long lastShowTime = Prefs.getLong("last_inter_cache_show_time", 0);
        long intervalThreshold = AdConfig4.getInstance().getIntervalMs();
        if (System.currentTimeMillis() - lastShowTime < intervalThreshold) {
            return false;
        }

        // This reset writes to Prefs inside a check, and it happens only after the interval test
        // has passed.
        if (!DateUtils2.isToday(lastShowTime)) {
            Prefs.saveLong("inter_cache_show_num", 0);
        }
        long showCount = Prefs.getLong("inter_cache_show_num", 0);
        long maxCount = AdConfig4.getInstance().getMaxShowCount();
        return showCount < maxCount;
    }

    /**
     * 记录一次广告显示行为，用于后续间隔和频次计算
     */
    public final void recordShow() {
        // Stores the current time and raises the daily count by one; in this class only showNow
        // calls it, just as only showNow checks the limits.
        Prefs.saveLong("last_inter_cache_show_time", System.currentTimeMillis());
        long showCount = Prefs.getLong("inter_cache_show_num", 0);
        Prefs.saveLong("inter_cache_show_num", showCount + 1);
    }

    /**
     * Shows an already chosen ad under the given placement and maps its events to the caller.
     * Unlike showFromCache, closing does not destroy the ad, and expiry reports onError instead of
     * retrying.
     */
    public final void showAd(String placementId, CachedAd interstitialAd, ForecastCallbacks callback) {
        if (TextUtils.isEmpty(placementId)) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        interstitialAd.setPlacement(placementId);
        interstitialAd.setAdListener(new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onAdClosed() {
                if (callback != null) {
                    callback.onTitle(placementId);
                }

                // The test reads the ad's own unit id, so the reserve is recognised even when it
                // is shown under another placement.
                if ("unit_under_inter".equals(interstitialAd.getUnitId())) {
                    // 未开启预加载时清除缓存
                    if (!AdConfig4.getInstance().isPreloadEnabled()) {
                        PrefetchManager2.getInstance().evict();
                    }
                }
            }

            @Override
            public void onAdDisplayFailed() {
                if (callback != null) {
                    callback.onWarning(AdMessages.defaultMessage());
                }
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                if (callback != null) {
                    callback.onStart2();
                }
            }

            @Override
            public void onAdExpired() {
                if (callback != null) {
                    callback.onError();
                }
            }
        });

        interstitialAd.showAd();
    }

    /**
     * 销毁广告。
     * <p>
     * 若广告已展示且配置要求，1 秒后（界面仍在时）为该广告位开启阻止规则。
     */
    public final void destroyAd(String placementId, CachedAd interstitialAd) {
        // wasShown is read before destroy below; destroy itself runs at once, and only the block
        // decision is deferred.
        if (interstitialAd.wasShown() && AdConfig4.getInstance().shouldDelayDestroy()) {
            // 延迟判定开启阻止
            Handler handler = new Handler();
            // new Handler() binds to the calling thread's looper; besides the activity check, the
            // runnable also skips a placement that AdEngine already blocks.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (BrowserApp.getInstance().getActivity() == null) {
                        return;
                    }
                    if (AdEngine.getInstance().isBlocked(placementId)) {
                        return;
                    }

                    AdEngine.getInstance().shouldBlock(placementId);
                }
            }, 1000);
        }
        interstitialAd.destroy();
    }

    /**
     * 释放广告并销毁资源（供回调调用）。
     */
    public static void releaseAdAfterClose(InterstitialAdManager manager, String placementId, CachedAd ad) {
        // Static entry point for listeners that hold only the manager; it just calls destroyAd.
        manager.destroyAd(placementId, ad);
    }

    /**
     * 显示已缓存广告或加载广告（供回调调用）
     */
    public static void showOrFetchAfterClose(InterstitialAdManager manager, String placementId, ForecastCallbacks callback) {
        // Static entry point used by listeners; it just calls showOrFetch with the same callback.
        manager.showOrFetch(placementId, callback);
    }

    /**
     * 加载并展示广告。
     * <p>
     * 已有可用缓存时直接展示，否则发起加载，结束后展示。
     */
    public void loadAd(String adKey, boolean catcher, AdRequestInfo adRequest, ForecastCallbacks callback) {
        // Works like fetchAd but ends by showing. The same gates report onError, and an available
        // ad is shown through showFromCache with bypass. Otherwise a request is started whose
        // success shows the loaded unit. Every failure falls back to showOrFetch, so the caller
        // may still get a reserve or other cached ad.
        AdConfig3 config = new AdConfig3(adKey, "");
        if (TextUtils.isEmpty(adKey)) {

            if (callback != null) {
                callback.onError();
            }
            return;
        }

        if (BrowserApp.getInstance().getPolicy() != null &&
                (BrowserApp.getInstance().getPolicy().isDisabled() || BrowserApp.getInstance().getPolicy().matches(adKey))) {
            rejectForbidden(config);
            if (callback != null) {
                callback.onError();
            }
            StatusCodes.forbidden(adKey);
            return;
        }

        if (!AdConfig4.getInstance().isAdsEnabled()) {
            rejectNotAllowed(config);
            if (callback != null) {
                callback.onError();
            }
            StatusCodes.methodNotAllowed(adKey);
            return;
        }
        boolean enabled = ConfigCache.getInstance().isAllowed(adKey);
        if (!enabled) {
            rejectBadRequest(config);
            if (callback != null) {
                callback.onError();
            }
            StatusCodes.badRequest(adKey);
            return;
        }

        boolean available = isAvailable(adKey, catcher);

        if (available) {
            respondOk(config);
            StatusCodes.ok(adKey);
            showFromCache(adKey, true, callback);
            return;
        } else {
            boolean need = NetworkUtils.isConnected(BrowserApp.getContext());

            if (!need) {
                rejectServiceUnavailable(config);

                if (callback != null) {
                    callback.onError();
                }
                StatusCodes.serviceUnavailable(adKey);
                return;
            }
        }
        StatusCodes.paymentRequired(adKey);

        // catcher plays the role of fetchAd's addToCache: it widens the availability check and
        // calls shouldBlock.
        if (catcher) {
            AdEngine.getInstance().shouldBlock(adKey);
        }


        AdRequestInfo request = adRequest == null
                ? new AdRequestInfo.Builder().setId("REQUEST_REAL").build() : adRequest;
        RewardedAd task = new RewardedAd.RewardedAdBuilder(BrowserApp.getContext(), adKey).setSettings(request).setConfig(config).build();
        task.setListener(new BrowserListener() {
            @Override
            public void onLoaded(String unitId) {
                config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));


                // showFromCache searches with the unit id reported by the task, not with adKey.
                showFromCache(unitId, true, callback);
            }

            @Override
            public void onFailed(String unitId, LoadError error) {
                if (isAvailable(unitId, true)) {
                    config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-49, -43}));
                    showFromCache(unitId, true, callback);
                    return;
                }

                if (AdConfig4.getInstance().isUnderInterEnabled()) {
                    if (PrefetchManager2.getInstance().hasCachedEntry(unitId)) {
                        config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-82, 27}));
                        showOrFetchAfterClose(InterstitialAdManager.this, unitId, callback);
                        return;
                    }
                }

                config.respond(error.getCode(), error.getMessage());
                showOrFetchAfterClose(InterstitialAdManager.this, unitId, callback);
            }
        });
        task.load();

        if (AdConfig4.getInstance().isUnderInterEnabled()) {
            if (AdConfig4.getInstance().isPreloadEnabled()) {
                if (!PrefetchManager2.getInstance().hasCachedEntry("unit_under_inter")) {
                    PrefetchManager2.prefetch("unit_under_inter", null);
                }
            }
        }
    }

    // ==================== 预加载广告 ====================
    public boolean prefetchWithCallback(String phase1, AdRequestInfo request, AdLoadCallback callback) {
        // Preloads through PrefetchManager2.prefetch and reports the result to an AdLoadCallback.
        // It returns true only when a prefetch was started. Earlier exits report onLoaded and
        // return false or the shouldBlock result, as preloadWithRequest does.
        AdConfig3 config = new AdConfig3(phase1, "");

        // 检查任务，回调预加载结果
        final AdCheckTask.CheckCallback checkCallback = new AdCheckTask.CheckCallback() {
            @Override
            public void onResult(String resultCode, String r1) {
                // A result code equal to the decoded constant counts as loaded; other codes fall
                // through to the under-inter cache check and then to a failure.
                if (StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}).equals(resultCode)) {
                    config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onLoaded(phase1);
                    }
                    return;
                }

                if (AdConfig4.getInstance().isUnderInterEnabled()) {
                    if (PrefetchManager2.getInstance().hasCachedEntry(phase1)) {
                        config.respond(200, StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onLoaded(phase1);
                        }
                        return;
                    }
                }

                // Integer.valueOf throws NumberFormatException if a failing resultCode is not
                // numeric.
                config.respond(Integer.valueOf(resultCode), r1);
                if (callback != null) {
                    callback.onFailedToLoad(phase1);
                }
            }
        };

        // The task is built before the empty and validate checks but started only just before the
        // prefetch; a null request gives it timestamp 0.
        AdCheckTask checkTask = new AdCheckTask(phase1, request == null ? 0 : request.getTimestamp(), checkCallback);

        if (TextUtils.isEmpty(phase1)) {
            if (callback != null) {
                callback.onFailedToLoad(phase1);
            }
            return false;
        }

        if (!validate(phase1, config)) {
            if (callback != null) {
                callback.onFailedToLoad(phase1);
            }
            return false;
        }

        if (!DEBUG) {
            if (priorityUnits != null) {
                for (String unitId : priorityUnits) {
                    if (PrefetchManager2.getInstance().hasCachedEntry(unitId)) {
                        respondOk(config);
                        if (callback != null) {
                            callback.onLoaded(phase1);
                        }
                        return false;
                    }
                }
            }
        }

        if (AdEngine.getInstance().isBlocked(phase1)) {
            respondOk(config);
            if (callback != null) {
                callback.onLoaded(phase1);
            }
            return false;
        }

        boolean result = AdEngine.getInstance().shouldBlock(phase1);
        if (AdEngine.getInstance().hasAvailable(phase1)) {
            respondOk(config);
            if (callback != null) {
                callback.onLoaded(phase1);
            }
            return result;
        }

        if (PrefetchManager2.getInstance().hasCachedEntry(phase1)) {
            respondOk(config);
            if (callback != null) {
                callback.onLoaded(phase1);
            }
            return result;
        }

        checkTask.start();


        PrefetchManager2.prefetch(phase1, request == null ? new AdRequestInfo.Builder().setId("REQUEST_PRELOAD").build() : request);

        if (AdConfig4.getInstance().isUnderInterEnabled()) {
            if (AdConfig4.getInstance().isPreloadEnabled()) {
                if (!PrefetchManager2.getInstance().hasCachedEntry("unit_under_inter")) {
                    PrefetchManager2.prefetch("unit_under_inter", null);
                }
            }
        }
        return true;
    }

    /**
     * timeoutMs is stored as the request timestamp, which prefetchWithCallback also hands to
     * AdCheckTask.
     */
    public boolean prefetchWithTimeout(String adKey, long timeoutMs, AdLoadCallback callback) {
        return prefetchWithCallback(adKey, new AdRequestInfo.Builder()
                .setTimestamp(timeoutMs)
                .setId("REQUEST_PRELOAD")
                .build(), callback);
    }

    /**
     * 同步检查是否存在缓存
     */
    public boolean checkCached(String placementId) {
        // Uses the same gates as isCached, but only this placement's own prefetch entry counts,
        // with no priority-unit or AdEngine lookup.
        if (TextUtils.isEmpty(placementId)) {
            return false;
        }

        if (BrowserApp.getInstance().getPolicy() != null &&
                (BrowserApp.getInstance().getPolicy().isDisabled() || BrowserApp.getInstance().getPolicy().matches(placementId))) {
            StatusCodes.forbidden(placementId);
            return false;
        }

        if (!AdConfig4.getInstance().isAdsEnabled()) {
            StatusCodes.methodNotAllowed(placementId);
            return false;
        }

        boolean enabled = ConfigCache.getInstance().isAllowed(placementId);
        if (!enabled) {
            StatusCodes.badRequest(placementId);
            return false;
        }

        boolean cached = PrefetchManager2.getInstance().hasCachedEntry(placementId);

        if (cached) {
            StatusCodes.ok(placementId);
            return true;
        } else {
            boolean need = NetworkUtils.isConnected(BrowserApp.getContext());

            if (need) {
                StatusCodes.paymentRequired(placementId);
            } else {
                StatusCodes.serviceUnavailable(placementId);
            }
        }

        return false;
    }

}
