/*
 * Adapts an AdLoaderCore to the AdAdapter interface for an interstitial placement. The core
 * reports its events to adListener, which posts each one to the main thread through BrowserApp.
 * From there the event goes to one of two receivers: the AdLoadListener gets load success and load
 * failure, and the AdListener gets display events and other errors. Set the listeners before
 * calling loadAd or load, because an event that arrives while its receiver is null is dropped
 * without a trace. showAd needs an activity, and falls back to the application's current one.
 */
package evlenia;

import android.app.Activity;

public final class InterstitialLoader3 implements AdAdapter {
    public static final String ENCODED_TEXT = BytesUtils.toText(new byte[]{}, new byte[]{});
    public final AdLoaderCore loader;
    /**
     * Both receivers are volatile because they can be assigned on one thread and read on the main
     * thread. They are read when the posted task runs, not when it is posted, so an event reaches
     * whichever receiver is set at delivery time.
     */
    public volatile AdLoadListener listener;
    public volatile AdListener callback;

    public final AdLoaderCore.Listener adListener = new AdLoaderCore.Listener() {
        @Override
        public void onInterstitialAdLoaded() {
            // The core is updated on the calling thread before the notification is queued, so the
            // listener runs only after markLoaded has returned.
            loader.markLoaded();
            BrowserApp.getInstance().runOnMainThread(this::notifyLoaded);
        }

        @Override
        public void onLoadError(NamedValue2 error) {
            // This error goes to the AdListener's onAdFailed, while onFailed below goes to the
            // AdLoadListener. The core gets the error at once on the calling thread, so it may see
            // it before the main-thread notification runs.
            BrowserApp.getInstance().runOnMainThread(() -> notifyError(error));
            loader.reportError(error);
        }

        @Override
        public void onImpression(AdContainer2 ad) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyImpression(ad));
        }

        @Override
        public void onStateChanged(AdContainer2 ad, boolean show) {
            // A state change is delivered as onVideoMuted, with the show flag passed through
            // unchanged.
            BrowserApp.getInstance().runOnMainThread(() -> notifyStateChanged(ad, show));
        }

        @Override
        public void onShown(AdContainer2 ad) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyShown(ad));
        }

        @Override
        public void onClosed(AdContainer2 ad) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyClosed(ad));
        }

        @Override
        public void onOpened(AdContainer2 ad) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyOpened(ad));
        }

        @Override
        public void onClicked(AdContainer2 ad) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyClicked(ad));
        }

        @Override
        public void onFailed(NamedValue2 error) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyFailed(error));
        }

        @Override
        public void onLeftApp(AdContainer2 ad) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyLeftApp(ad));
        }

        private void notifyLoaded() {
            // The null check runs on the main thread at delivery time, so if no listener is set by
            // then, the load event is lost.
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        private void notifyError(NamedValue2 error) {
            if (callback != null) {
                callback.onAdFailed(error);
            }
        }

        private void notifyImpression(AdContainer2 ad) {
            if (callback != null) {
                callback.onAdImpression(ad);
            }
        }

        private void notifyStateChanged(AdContainer2 ad, boolean show) {
            if (callback != null) {
                callback.onVideoMuted(ad, show);
            }
        }

        private void notifyShown(AdContainer2 ad) {
            if (callback != null) {
                callback.onAdShown(ad);
            }
        }

        private void notifyClosed(AdContainer2 ad) {
            if (callback != null) {
                callback.onAdDismissed(ad);
            }
        }

        private void notifyOpened(AdContainer2 ad) {
            if (callback != null) {
                callback.onAdOpened(ad);
            }
        }

        private void notifyClicked(AdContainer2 ad) {
            if (callback != null) {
                callback.onAdClicked(ad);
            }
        }

        private void notifyFailed(NamedValue2 error) {
            if (listener != null) {
                listener.onAdLoadFailed(error);
            }
        }

        private void notifyLeftApp(AdContainer2 ad) {
            if (callback != null) {
                callback.onAdLeftApp(ad);
            }
        }
    };

    public InterstitialLoader3(String key) {
        loader = new AdLoaderCore(key);
    }

    @Override
    public void setPlacement(String key) {
        if (loader != null) {
            loader.setKey(key);
        }
    }

    @Override
    public String getAdapterName() {
        return BytesUtils.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public void setAdListener(AdListener callback) {
        this.callback = callback;
    }

    @Override
    public void loadAd(RequestConfig request) {
        // loadAd hands the core both the request config and the event listener. load starts
        // loading with the listener alone.
        loader.attach(request, adListener);
    }

    public void load() {
        loader.load(adListener);
    }

    public boolean isReady() {
        // Without an application context the ad never counts as ready, whatever state the core
        // holds.
        if (BrowserApp.getContext() == null) {
            return false;
        }
        return loader.isLoaded();
    }

    @Override
    public void setLoadListener(AdLoadListener adListener) {
        this.listener = adListener;
    }

    public final void showAd(Activity activity) {
        // A null activity is replaced by the application's current one. If that is also null, the
        // failure goes synchronously to the AdListener and to the core, and the core is never
        // asked to show anything.
        if (activity == null) {
            activity = BrowserApp.getInstance().getActivity();
        }
        if (activity == null) {
            if (callback != null) {
                callback.onAdFailed(ErrorFactory.create(BytesUtils.toText(new byte[]{}, new byte[]{})));
            }
            loader.reportError(ErrorFactory.create(BytesUtils.toText(new byte[]{}, new byte[]{})));
            return;
        }
        loader.show(activity, adListener);
    }

    @Override
    public void show(Activity activity) {
        showAd(activity);
    }

    @Override
    public AdInfo getAdType() {
        if (loader != null) {
            return loader.getAdInfo();
        }
        return null;
    }

    // Static accessors for the instance fields
    public static AdLoadListener getListener(InterstitialLoader3 loader) {
        return loader.listener;
    }

    public static AdListener getCallback(InterstitialLoader3 loader) {
        return loader.callback;
    }

    public static AdLoaderCore getLoader(InterstitialLoader3 loader) {
        return loader.loader;
    }
}
