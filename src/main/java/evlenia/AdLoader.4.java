/*
 * Adapts a FullscreenAdController to the FullscreenAd interface. loadAd and show each build an
 * anonymous listener and hand it to the controller. Every controller callback is re-posted to the
 * main thread through BrowserApp.postToMain before it reaches an app-side listener. The callback
 * and listener fields are therefore read when the posted task runs, not when the request was made.
 * Load outcomes go to callback, and display events go to listener.
 */
package evlenia;

import android.app.Activity;

public final class AdLoader implements FullscreenAd {

    public static final String ADAPTER_NAME = BytesUtils.toText(new byte[]{}, new byte[]{});

    public final FullscreenAdController loader;
    /**
     * Receives display events from show(). It may be null or replaced at any time through
     * setListener, and every dispatch checks it at delivery.
     */
    public AdDisplayListener listener;
    /**
     * Receives load outcomes from loadAd(). It is null-checked on each delivery, so a callback set
     * after a load starts still gets that load's result.
     */
    public AdLoadCallback callback;

    public AdLoader(String adUnitId) {
        this.loader = new FullscreenAdController(adUnitId);
    }

    @Override
    public void load() {
        // Delegates with no request config, which takes the requestAd branch below.
        loadAd(null);
    }

    @Override
    public void loadAd(RequestConfig request) {
        AdLoadListener loadListener = new AdLoadListener() {
            @Override
            public void onAdLoaded(String adType) {
                // Marks the controller loaded straight away on the callback's thread, before the
                // app callback is notified on the main thread.
                loader.markLoaded();
                BrowserApp.getInstance().postToMain(this::notifyLoaded);
            }

            private void notifyLoaded() {
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String adType) {
                BrowserApp.getInstance().postToMain(this::notifyFailed);
            }

            private void notifyFailed() {
                if (callback != null) {
                    // This failure carries no error of its own, so one is built with ErrorFactory
                    // for the app callback.
                    callback.onAdFailedToLoad(ErrorFactory.create(BytesUtils.toText(new byte[]{}, new byte[]{}), "", ""));
                }
            }

            @Override
            public void onAdError(String adType, NamedValue2 error) {
                BrowserApp.getInstance().postToMain(() -> notifyError(error));
            }

            private void notifyError(NamedValue2 error) {
                if (callback != null) {
                    callback.onAdFailedToLoad(error);
                }
            }
        };

        // A non-null request must be an AdRequest, because any other RequestConfig implementation
        // fails the cast with ClassCastException.
        if (request == null) {
            loader.requestAd(loadListener);
        } else {
            loader.requestAdFor((AdRequest) request, loadListener);
        }
    }

    @Override
    public void setPlacement(String id) {
        if (loader != null) {
            loader.setPlacementId(id);
        }
    }

    @Override
    public void show(Activity activity) {
        // Falls back to the app's current activity when the caller passes none.
        Activity targetActivity = activity != null ? activity : BrowserApp.getInstance().getCurrentActivity();
        // With no activity, both the listener and the controller are told of the failure, and no
        // ad is shown.
        if (targetActivity == null) {
            if (listener != null) {
                listener.onShowFailed(ErrorFactory.fromMessage(BytesUtils.toText(new byte[]{}, new byte[]{})));
            }
            loader.reportShowFailure(ErrorFactory.fromMessage(BytesUtils.toText(new byte[]{}, new byte[]{})));
            return;
        }

        AdShowListener adListener = new AdShowListener() {
            @Override
            public void onAdError(NamedValue2 error) {
                BrowserApp.getInstance().postToMain(() -> dispatchError(error));
                // The controller learns of the failure on the callback thread at once, while the
                // listener is notified later on the main thread.
                loader.reportShowFailure(error);
            }

            private void dispatchError(NamedValue2 error) {
                if (listener != null) {
                    listener.onShowFailed(error);
                }
            }

            @Override
            public void onAdLoaded(AdContainer2 ad) {
                // In the show flow, a loaded ad is reported to the listener as displayed.
                BrowserApp.getInstance().postToMain(() -> dispatchLoaded(ad));
            }

            private void dispatchLoaded(AdContainer2 ad) {
                if (listener != null) {
                    listener.onDisplayed(ad);
                }
            }

            @Override
            public void onAdShown(AdContainer2 ad, boolean isAutoShown) {
                BrowserApp.getInstance().postToMain(() -> dispatchShown(ad, isAutoShown));
            }

            private void dispatchShown(AdContainer2 ad, boolean isAutoShown) {
                // onShown reaches only listeners that implement ExtendedAdDisplayListener; plain
                // listeners never see the auto-shown flag.
                if (listener != null && listener instanceof ExtendedAdDisplayListener) {
                    ((ExtendedAdDisplayListener) listener).onShown(ad, isAutoShown);
                }
            }

            @Override
            public void onAdClicked(AdContainer2 ad) {
                BrowserApp.getInstance().postToMain(() -> dispatchClicked(ad));
            }

            private void dispatchClicked(AdContainer2 ad) {
                if (listener != null) {
                    listener.onClicked(ad);
                }
            }

            @Override
            public void onAdClosed(AdContainer2 ad) {
                BrowserApp.getInstance().postToMain(() -> dispatchClosed(ad));
            }

            private void dispatchClosed(AdContainer2 ad) {
                if (listener != null) {
                    listener.onClosed(ad);
                }
            }
        };

        loader.showAd(targetActivity, adListener);
    }

    public boolean canShow() {
        // Without an application context this returns false and never asks the controller.
        if (BrowserApp.getAppContext() == null) {
            return false;
        }
        return loader.isReady();
    }

    @Override
    public AdInfo getAdInfo() {
        return loader != null ? loader.getAdInfo() : null;
    }

    @Override
    public void setListener(AdDisplayListener listener) {
        this.listener = listener;
    }

    @Override
    public void setCallback(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getAdapterName() {
        return BytesUtils.toText(new byte[]{}, new byte[]{});
    }
}
