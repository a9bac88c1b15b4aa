package evlenia;

public class AdManager {

    public static final boolean ENABLED = false;

    public static volatile AdManager instance;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public boolean hasKey(String key) {
        return InterstitialAdManager.getInstance().isReadyToShow(key);
    }

    public boolean hasFlag(String flag) {
        return InterstitialAdManager.getInstance().isReadyToShow(flag);
    }

    public void prefetch(String flag) {
        if (isEnabled()) {
            AdRequestInfo clientAdRequest = new AdRequestInfo.Builder().setTimestamp(6000L).build();
            InterstitialAdManager.getInstance().loadAdWithRequest(flag, clientAdRequest);
        }
    }

    public void preload(String flag) {
        if (isEnabled()) {
            AdRequestInfo clientAdRequest = new AdRequestInfo.Builder().setTimestamp(6000L).build();
            InterstitialAdManager.getInstance().preloadWithRequest(flag, clientAdRequest);
        }
    }

    public void showCached(String flag, ForecastCallbacks listener) {
        if (isEnabled()) {
            InterstitialAdManager.getInstance().showCachedOrFetch(flag, listener);
        } else {
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    public void refreshConsent() {
        if (isEnabled()) {
            AdConsentHelper.canShowAds();
        }
    }

    public void sendEvent(String event, ForecastCallbacks listener) {
        if (isEnabled()) {
            InterstitialAdManager.getInstance().loadAd(event, true, null, listener);
        } else {
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    public void report(String flag, ForecastCallbacks listener) {
        if (isEnabled()) {
            InterstitialAdManager.getInstance().showAdWithTimeout(flag, true, 0L, listener);
        } else {
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    public void showOrFallback(String flag, ForecastCallbacks listener) {
        if (isEnabled()) {
            InterstitialAdManager.getInstance().showAdIfReady(flag, listener);
        } else {
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    public void reportOrFallback(String event, AdLoadCallback fallback) {
        if (isEnabled()) {
            InterstitialAdManager.getInstance().prefetchWithTimeout(event, 0L, fallback);
        } else {
            fallback.onLoaded(event);
        }
    }

    // Ads run only when the config enables them and they are not blocked.
    public final boolean isEnabled() {
        AppManager config = AppConfig.getInstance();
        return config.adEnabled && !AppManager.adsDisabled;
    }
}
