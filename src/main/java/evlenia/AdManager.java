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
        return AdLoader.getInstance().isReadyToShow(key);
    }

    public boolean hasFlag(String flag) {
        return AdLoader.getInstance().isReadyToShow(flag);
    }

    public void prefetch(String flag) {
        if (isEnabled()) {
            AdRequest clientAdRequest = new AdRequest.Builder().setTimestamp(6000L).build();
            AdLoader.getInstance().loadAdWithRequest(flag, clientAdRequest);
        }
    }

    public void preload(String flag) {
        if (isEnabled()) {
            AdRequest clientAdRequest = new AdRequest.Builder().setTimestamp(6000L).build();
            AdLoader.getInstance().preloadWithRequest(flag, clientAdRequest);
        }
    }

    public void showCached(String flag, AdCallback listener) {
        if (isEnabled()) {
            AdLoader.getInstance().showCachedOrFetch(flag, listener);
        } else {
            if (listener != null) {
                listener.onSkipped();
            }
        }
    }

    public void refreshConsent() {
        if (isEnabled()) {
            AdPolicy.canShowAds();
        }
    }

    public void sendEvent(String event, AdCallback listener) {
        if (isEnabled()) {
            AdLoader.getInstance().loadAndShow(event, true, listener);
        } else {
            if (listener != null) {
                listener.onSkipped();
            }
        }
    }

    public void report(String flag, AdCallback listener) {
        if (isEnabled()) {
            AdLoader.getInstance().showAdWithTimeout(flag, true, 0L, listener);
        } else {
            if (listener != null) {
                listener.onSkipped();
            }
        }
    }

    public void showOrFallback(String flag, AdCallback listener) {
        if (isEnabled()) {
            AdLoader.getInstance().showIfReady(flag, listener);
        } else {
            if (listener != null) {
                listener.onSkipped();
            }
        }
    }

    public void reportOrFallback(String event, LoadCallback fallback) {
        if (isEnabled()) {
            AdLoader.getInstance().requestWithTimeout(event, 0L, fallback);
        } else {
            fallback.onLoaded(event);
        }
    }

    // Ads run only when the config enables them and they are not blocked.
    public final boolean isEnabled() {
        AppConfig config = AppConfig.getInstance();
        return config.adsEnabled && !AppConfig.adsBlocked;
    }
}
