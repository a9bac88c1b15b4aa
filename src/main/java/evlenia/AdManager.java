/*
 * Routes ad requests from screens to the InterstitialAdManager singleton, but only while isEnabled
 * holds; otherwise each show-style call answers its listener at once with answerNoAd. Listeners
 * handed to InterstitialAdManager are wrapped in NoAdCallbacks, so an onError from it fans out
 * just like the disabled path. The enable flags are read afresh on every call.
 */
package evlenia;

public class AdManager {

    public static final boolean ENABLED = false;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AdManager instance;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The outer check skips the lock once the instance exists; the inner one, under the class
     * lock, stops two threads that both saw null from each creating one.
     */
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

    /**
     * Only asks InterstitialAdManager whether an ad for this key is ready; unlike the loading
     * calls, it does not check isEnabled.
     */
    public boolean hasKey(String key) {
        return InterstitialAdManager.getInstance().isReadyToShow(key);
    }

    public boolean hasFlag(String flag) {
        return InterstitialAdManager.getInstance().isReadyToShow(flag);
    }

    /**
     * With ads off this does nothing and, having no listener, reports nothing.
     */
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

    /**
     * When ads are off and listener is null, nothing is called; a non-null listener gets every
     * no-ad callback at once.
     */
    public void showCached(String flag, ForecastCallbacks listener) {
        if (isEnabled()) {
            InterstitialAdManager.getInstance().showCachedOrFetch(flag, NoAdCallbacks.wrap(listener));
        } else {
            if (listener != null) {
                answerNoAd(listener);
            }
        }
    }

    public void refreshConsent() {
        if (isEnabled()) {
            AdConsentHelper.canShowAds();
        }
    }

    /**
     * Like showCached, but asks InterstitialAdManager to load rather than show a cached ad; the
     * off path is the same.
     */
    public void sendEvent(String event, ForecastCallbacks listener) {
        if (isEnabled()) {
            InterstitialAdManager.getInstance().loadAd(event, true, null, NoAdCallbacks.wrap(listener));
        } else {
            if (listener != null) {
                answerNoAd(listener);
            }
        }
    }

    /**
     * Shows with a zero timeout value; the off path again answers no ad directly.
     */
    public void report(String flag, ForecastCallbacks listener) {
        if (isEnabled()) {
            InterstitialAdManager.getInstance().showAdWithTimeout(flag, true, 0L, NoAdCallbacks.wrap(listener));
        } else {
            if (listener != null) {
                answerNoAd(listener);
            }
        }
    }

    public void showOrFallback(String flag, ForecastCallbacks listener) {
        if (isEnabled()) {
            InterstitialAdManager.getInstance().showAdIfReady(flag, NoAdCallbacks.wrap(listener));
        } else {
            if (listener != null) {
                answerNoAd(listener);
            }
        }
    }

    /**
     * Takes an AdLoadCallback that is passed on unwrapped; with ads off it reports event as loaded
     * straight away, so fallback must be non-null on that path.
     */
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

    // "No ad" (ads off, or InterstitialAdManager's onError): each caller goes on by the one of these
    // it handles, and none handles two: the quiz, its coin dialog, LoadingActivity and
    // LoadingActivity2 by onError; SplashActivity6 to 9, LoadingActivity3 and RocketGuideFragment by
    // onFinish; the battery screen and SplashActivity5 by onComplete; ScanActivity by onClosed;
    // HomeFragment by onRetry; TaskDetailActivity by onDismiss; TrashScanActivity by onFailure.
    public static void answerNoAd(ForecastCallbacks listener) {
        // Calls all seven no-ad callbacks in this order; listener must be non-null, which is why
        // callers check first.
        listener.onError();
        listener.onFinish();
        listener.onComplete();
        listener.onClosed();
        listener.onRetry();
        listener.onDismiss();
        listener.onFailure();
    }

    // Hands every answer of a shown ad on as it is, and "no ad" as answerNoAd does.
    public static final class NoAdCallbacks extends ForecastCallbacks {
        public final ForecastCallbacks listener;

        public NoAdCallbacks(ForecastCallbacks listener) {
            this.listener = listener;
        }

        /**
         * Returns null for a null listener, so InterstitialAdManager gets null rather than a
         * wrapper that would fail on first use.
         */
        public static ForecastCallbacks wrap(ForecastCallbacks listener) {
            return listener == null ? null : new NoAdCallbacks(listener);
        }

        @Override
        public void onError() {
            // Turns an error into the full no-ad sequence so each caller still gets the one
            // callback it handles.
            answerNoAd(listener);
        }

        @Override
        public void onStart2() {
            listener.onStart2();
        }

        @Override
        public void onWarning(String warning) {
            listener.onWarning(warning);
        }

        @Override
        public void onComplete() {
            listener.onComplete();
        }

        @Override
        public void onTitle(String title) {
            listener.onTitle(title);
        }

        @Override
        public void onFinish() {
            listener.onFinish();
        }

        @Override
        public void onClosed() {
            listener.onClosed();
        }

        @Override
        public void onDismiss() {
            listener.onDismiss();
        }

        @Override
        public void onRetry() {
            listener.onRetry();
        }

        @Override
        public void onFailure() {
            listener.onFailure();
        }
    }
}
