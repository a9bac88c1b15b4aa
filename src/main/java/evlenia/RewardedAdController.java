/*
 * Wires one AdLoaderCore to two optional listeners. loadAd passes the loader a request and the
 * shared coreListener, and show passes it an activity and the same listener, so whatever the
 * loader reports arrives at coreListener. Load results go to the load listener; impression, show,
 * click and close events go to the ad listener. Both kinds of error are also recorded on the
 * loader. Listeners can be set or replaced at any time, and a null listener drops its events.
 */
package evlenia;

import android.app.Activity;

/**
 * The rewarded provider of a RewardedAd: loads and shows one ad of its unit through the network's
 * loader (AdLoaderCore) and hands the events to the load and ad listeners. A rewarded ad grants its
 * reward once it has been watched and closed. FourAdapter, VideoAdapter and BannerAdapter2 are the
 * same provider for the other formats, without a reward.
 */
public class RewardedAdController implements AdAdapter {
    public final AdLoaderCore loader;
    /**
     * When true, each close also reports a reward. The one-argument constructor sets it to true.
     */
    public final boolean rewarded;
    /**
     * Volatile, because the listeners may be set on one thread and read by loader callbacks on
     * another.
     */
    public volatile AdLoadListener loadListener;
    public volatile AdListener adListener;

    /**
     * This single instance is passed to both attach and show, so load and show events share one
     * path.
     */
    public final AdLoaderCore.Listener coreListener = new AdLoaderCore.Listener() {
        @Override
        public void onInterstitialAdLoaded() {
            // The loader is marked loaded before the listener hears of it, so a listener that
            // reacts at once sees the new state.
            loader.markLoaded();
            if (loadListener != null) {
                loadListener.onAdLoaded();
            }
        }

        @Override
        public void onLoadError(NamedValue2 error) {
            // The error is recorded on the loader even when no load listener is set.
            loader.reportError(error);
            if (loadListener != null) {
                loadListener.onAdLoadFailed(error);
            }
        }

        @Override
        public void onImpression(AdContainer2 ad) {
            if (adListener != null) {
                adListener.onAdImpression(ad);
            }
        }

        @Override
        public void onStateChanged(AdContainer2 ad, boolean show) {
            if (adListener != null) {
                // The state flag is passed on unchanged as the muted flag.
                adListener.onVideoMuted(ad, show);
            }
        }

        @Override
        public void onShown(AdContainer2 ad) {
            if (adListener != null) {
                adListener.onAdShown(ad);
            }
        }

        @Override
        public void onClosed(AdContainer2 ad) {
            if (adListener != null) {
                // The reward is reported before the dismissal, and neither is reported when no ad
                // listener is set.
                if (rewarded) {
                    adListener.onUserEarnedReward(ad);
                }
                adListener.onAdDismissed(ad);
            }
        }

        @Override
        public void onOpened(AdContainer2 ad) {
            if (adListener != null) {
                adListener.onAdOpened(ad);
            }
        }

        @Override
        public void onClicked(AdContainer2 ad) {
            if (adListener != null) {
                adListener.onAdClicked(ad);
            }
        }

        @Override
        public void onFailed(NamedValue2 error) {
            // A show failure is recorded on the loader but reported to the ad listener, not the
            // load listener.
            loader.reportError(error);
            if (adListener != null) {
                adListener.onAdFailed(error);
            }
        }

        @Override
        public void onLeftApp(AdContainer2 ad) {
            if (adListener != null) {
                adListener.onAdLeftApp(ad);
            }
        }
    };

    public RewardedAdController(String placementId) {
        this(placementId, true);
    }

    public RewardedAdController(String placementId, boolean rewarded) {
        this.loader = new AdLoaderCore(placementId);
        this.rewarded = rewarded;
    }

    @Override
    public void setLoadListener(AdLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    @Override
    public void loadAd(RequestConfig request) {
        loader.attach(request, coreListener);
    }

    @Override
    public void show(Activity activity) {
        if (activity == null) {
            // With no activity given, the app's current activity is used instead.
            activity = BrowserApp.getInstance().getActivity();
        }
        if (activity == null) {
            // If no activity can be found, the failure goes through coreListener. The loader
            // records the error, the ad listener gets onAdFailed, and the loader's show is never
            // called.
            coreListener.onFailed(ErrorFactory.create("no_activity"));
            return;
        }
        loader.show(activity, coreListener);
    }

    @Override
    public void setPlacement(String placement) {
        loader.setKey(placement);
    }

    @Override
    public String getAdapterName() {
        // The simple name of the runtime class, so a subclass reports its own name.
        return getClass().getSimpleName();
    }

    @Override
    public AdInfo getAdType() {
        return loader.getAdInfo();
    }
}
