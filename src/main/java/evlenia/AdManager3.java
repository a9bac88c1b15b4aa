/*
 * Adapts a PageLoader4 to the AdAdapter interface. The constructor builds the loader for a unit
 * id, load or loadAd registers the shared eventListener with it, and show gives the loader an
 * activity to display in. Loader events come back through eventListener, which updates loader
 * state where needed and re-posts each event to the main thread. There it reaches either the load
 * callback or the ad callback. Events that arrive while the matching callback is null are dropped,
 * so callers should set both callbacks before loading. When no app context or activity is
 * available, show fails at once through the ad callback and the loader.
 */
package evlenia;

import android.app.Activity;

public final class AdManager3 implements AdAdapter {

    /**
     * Final and assigned only in the constructor, so every method after construction works on the
     * same loader instance.
     */
    public final PageLoader4 loader;

    /**
     * Receives load outcomes only (onAdLoaded and onAdLoadFailed). It is volatile so a value set
     * on one thread is seen by the main-thread runnables that read it.
     */
    public volatile AdLoadListener loadCallback;

    /**
     * Despite its name, this receives every non-load event: failures, clicks, refreshes,
     * dismissals, readiness, mute changes and impressions, plus the direct failures raised by
     * displayAd.
     */
    public volatile AdListener errorCallback;

    public AdManager3(final String unitId) {
        this.loader = new PageLoader4(unitId);
    }

    @Override
    public void setPlacement(final String name) {
        if (this.loader != null) {
            this.loader.setUnitId(name);
        }
    }

    /**
     * Starts a load with no request config. It uses the same eventListener as loadAd, so events
     * from either path go through the same forwarding.
     */
    public void load() {
        this.loader.registerListener(this.eventListener);
    }

    @Override
    public void setAdListener(final AdListener callback) {
        this.errorCallback = callback;
    }

    @Override
    public void loadAd(final RequestConfig config) {
        // The cast throws ClassCastException if config is not an AdRequestConfig.
        this.loader.registerListener((AdRequestConfig) config, this.eventListener);
    }

    @Override
    public void setLoadListener(final AdLoadListener callback) {
        this.loadCallback = callback;
    }

    @Override
    public void show(final Activity activity) {
        this.displayAd(activity);
    }

    @Override
    public String getAdapterName() {
        return BytesUtils.toText(new byte[]{}, new byte[]{});
    }

    public boolean isReady() {
        // Reports not ready when the app context is missing, matching the first failure check in
        // displayAd.
        if (BrowserApp.getContext() == null) {
            return false;
        }
        return this.loader.isReady();
    }

    /**
     * Two cases return before anything is shown: no app context, and no activity from either the
     * argument or BrowserApp. Each case tells the ad callback, if one is set, and also reports an
     * error to the loader, so both sides see the failure.
     */
    public final void displayAd(final Activity activity) {
        if (BrowserApp.getContext() == null) {
            final NamedValue2 error = ErrorFactory.create(BytesUtils.toText(new byte[]{}, new byte[]{}), "", BytesUtils.toText(new byte[]{}, new byte[]{}));
            if (this.errorCallback != null) {
                this.errorCallback.onAdFailed(error);
            }
            // The loader gets its own error object, separate from the one sent to the callback.
            this.loader.reportResult(ErrorFactory.fromMessage(BytesUtils.toText(new byte[]{}, new byte[]{})));
            return;
        }
        // A null argument falls back to the activity BrowserApp currently holds.
        Activity topActivity = activity;
        if (topActivity == null) {
            topActivity = BrowserApp.getInstance().getActivity();
        }
        if (topActivity == null) {
            if (this.errorCallback != null) {
                this.errorCallback.onAdFailed(ErrorFactory.fromMessage(BytesUtils.toText(new byte[]{}, new byte[]{})));
            }
            this.loader.reportResult(ErrorFactory.fromMessage(BytesUtils.toText(new byte[]{}, new byte[]{})));
            return;
        }
        // Passing eventListener here routes events the loader raises while showing back through
        // the same main-thread forwarding as load events.
        this.loader.showAd(topActivity, this.eventListener);
    }

    @Override
    public AdInfo getAdType() {
        // Returns null instead of throwing if the loader is absent.
        if (this.loader != null) {
            return this.loader.getAd();
        }
        return null;
    }

    // Forwards loader events to the registered callbacks on the main thread.
    public final AdEventListener eventListener = new AdEventListener() {
        @Override
        public void onAdLoaded() {
            // Marks the loader loaded on the calling thread before the callback is posted. This
            // way the loader's state has already changed when the load callback runs.
            AdManager3.this.loader.markLoaded();
            // Inside the anonymous class, this refers to the listener, so notifyLoaded resolves to
            // its private helper below.
            BrowserApp.getInstance().runOnMainThread(() -> this.notifyLoaded());
        }

        @Override
        public void onAdFailed(NamedValue2 error, AdContainer2 adObject) {
            BrowserApp.getInstance().runOnMainThread(() -> this.notifyFailed(error));
            // As in displayAd, a failure goes to the ad callback and is also reported back to the
            // loader.
            AdManager3.this.loader.reportResult(error);
        }

        @Override
        public void onAdClicked(AdContainer2 adObject) {
            BrowserApp.getInstance().runOnMainThread(() -> this.notifyClicked(adObject));
        }

        @Override
        public void onAdLoadError(NamedValue2 error) {
            // Load errors go to the load callback, not to the ad callback that onAdFailed uses.
            BrowserApp.getInstance().runOnMainThread(() -> this.notifyLoadError(error));
        }

        @Override
        public void onAdRefreshed(AdContainer2 adObject) {
            BrowserApp.getInstance().runOnMainThread(() -> this.notifyRefreshed(adObject));
        }

        @Override
        public void onAdClosed(AdContainer2 adObject) {
            BrowserApp.getInstance().runOnMainThread(() -> this.notifyClosed(adObject));
        }

        @Override
        public void onAdReady(AdContainer2 adObject) {
            BrowserApp.getInstance().runOnMainThread(() -> this.notifyAdReady(adObject));
        }

        @Override
        public void onAdChanged(AdContainer2 adObject, boolean containerChanged) {
            // Forwarded to the ad callback as onVideoMuted, with containerChanged passed through
            // as the flag.
            BrowserApp.getInstance().runOnMainThread(() -> this.notifyChanged(adObject, containerChanged));
        }

        @Override
        public void onAdPresented(AdContainer2 adObject) {
            BrowserApp.getInstance().runOnMainThread(() -> this.notifyPresented(adObject));
        }

        // Each helper reads the volatile callback when it runs on the main thread, not when the
        // event was posted. A callback set or cleared in between is the one used, and a null
        // callback drops the event.
        private void notifyLoaded() {
            if (AdManager3.this.loadCallback != null) {
                AdManager3.this.loadCallback.onAdLoaded();
            }
        }

        private void notifyFailed(final NamedValue2 error) {
            if (AdManager3.this.errorCallback != null) {
                AdManager3.this.errorCallback.onAdFailed(error);
            }
        }

        private void notifyClicked(final AdContainer2 adContainer) {
            if (AdManager3.this.errorCallback != null) {
                AdManager3.this.errorCallback.onAdClicked(adContainer);
            }
        }

        private void notifyLoadError(final NamedValue2 error) {
            if (AdManager3.this.loadCallback != null) {
                AdManager3.this.loadCallback.onAdLoadFailed(error);
            }
        }

        private void notifyRefreshed(final AdContainer2 adContainer) {
            if (AdManager3.this.errorCallback != null) {
                AdManager3.this.errorCallback.onAdRefreshed(adContainer);
            }
        }

        // Closed events reach the callback as onAdDismissed.
        private void notifyClosed(final AdContainer2 adContainer) {
            if (AdManager3.this.errorCallback != null) {
                AdManager3.this.errorCallback.onAdDismissed(adContainer);
            }
        }

        private void notifyAdReady(final AdContainer2 adContainer) {
            if (AdManager3.this.errorCallback != null) {
                AdManager3.this.errorCallback.onAdReady(adContainer);
            }
        }

        private void notifyChanged(final AdContainer2 adContainer, final boolean containerChanged) {
            if (AdManager3.this.errorCallback != null) {
                AdManager3.this.errorCallback.onVideoMuted(adContainer, containerChanged);
            }
        }

        // Presented events reach the callback as onAdShown.
        private void notifyPresented(final AdContainer2 adContainer) {
            if (AdManager3.this.errorCallback != null) {
                AdManager3.this.errorCallback.onAdShown(adContainer);
            }
        }
    };

    public static final String unitKey;

    static {
        // Set once when the class initializes, from BytesUtils.toText.
        unitKey = BytesUtils.toText(new byte[]{}, new byte[]{});
    }
}
