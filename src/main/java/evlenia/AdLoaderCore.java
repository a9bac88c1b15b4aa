/*
 * The ad goes through three steps before a show: attach stores the winning entry in currentAd,
 * markLoaded sets the flag, and only then does isLoaded report true. show consumes that state and
 * routes the winning adapter's events to the Listener.
 */
package evlenia;

import android.app.Activity;

/**
 * The loader of one unit under an app-facing provider (InterstitialLoader3, RewardedAdController):
 * the mediation's loader of one placement, as AdLoader7 is (attach = a BiddingWaterfallLoader over the
 * unit's strategy; show = the winning adapter's internalShow). Its events go to the provider's Listener:
 * the adapter's impression is shown + impression, its collapse is closed.
 */
public class AdLoaderCore {
    /**
     * setKey changes the key only for later attach calls, for the wrapped AdContainer2 and for the
     * AdInfo title. A loader that is already running keeps the key it was built with.
     */
    public String key;
    /**
     * Set only by markLoaded and cleared by show. A successful load does not set it.
     */
    public volatile boolean loaded;
    public volatile NamedValue2 lastError;
    public volatile AdCacheEntry currentAd;

    public interface Listener {
        void onInterstitialAdLoaded();

        void onLoadError(NamedValue2 error);

        void onImpression(AdContainer2 ad);

        void onStateChanged(AdContainer2 ad, boolean show);

        void onShown(AdContainer2 ad);

        void onClosed(AdContainer2 ad);

        void onOpened(AdContainer2 ad);

        void onClicked(AdContainer2 ad);

        void onFailed(NamedValue2 error);

        void onLeftApp(AdContainer2 ad);
    }

    public AdLoaderCore(String key) {
        this.key = key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void load(Listener listener) {
        attach(new RequestConfig(), listener);
    }

    public void attach(RequestConfig request, Listener listener) {
        BiddingWaterfallLoader loader = new BiddingWaterfallLoader(key, request);
        loader.setCallback(new Loader.Callback() {
            @Override
            public void onSuccess(AdCacheEntry winner) {
                // Stored before the listener hears of the load, so a show started from
                // onInterstitialAdLoaded finds the winner.
                currentAd = winner;
                listener.onInterstitialAdLoaded();
            }

            @Override
            public void onError(NamedValue2 error) {
                listener.onLoadError(error);
            }
        });
        loader.load();
    }

    public void markLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        // All three conditions must hold. For example, a winner whose adapter is ready still reads
        // false until markLoaded is called.
        return loaded && currentAd != null && currentAd.getBaseAdAdapter().isAdReady();
    }

    public void reportError(NamedValue2 error) {
        lastError = error;
    }

    public AdInfo getAdInfo() {
        // Depends only on the flag, not on whether the adapter is ready.
        return loaded ? new AdInfo.AdInfoBuilder().setTitle(key).build() : null;
    }

    public void show(Activity activity, Listener listener) {
        if (!isLoaded()) {
            listener.onFailed(ErrorFactory.create("not_loaded"));
            return;
        }
        // Cleared before the show starts, so a second show fails with "not_loaded" even if this
        // one errors.
        loaded = false;
        AdContainer2 ad = AdContainer2.wrap(key);
        CustomRewardInterEventListener events = new CustomRewardInterEventListener() {
            public void onReward() { }
            // The listener hears onShown before onImpression.
            public void onImpression() { listener.onShown(ad); listener.onImpression(ad); }
            public void onAdError(NamedValue2 error) { listener.onFailed(error); }
            public void onAdClicked() { listener.onClicked(ad); }
            public void onAdCollapsed() { listener.onClosed(ad); }
            public void onAdDestroyed() { }
            public void onFocusChanged(boolean hasFocus) { listener.onStateChanged(ad, hasFocus); }
            public void onAdExpanded() { listener.onOpened(ad); }
            public void onAdComplete() { }
        };
        AdAdapterBase adapter = currentAd.getBaseAdAdapter();
        if (adapter instanceof InterstitialAdBase) {
            ((InterstitialAdBase) adapter).internalShow(activity, events);
        } else if (adapter instanceof AdapterBase) {
            ((AdapterBase) adapter).internalShow(activity, events);
        } else if (adapter instanceof CustomRewardInterstitialAd) {
            ((CustomRewardInterstitialAd) adapter).internalShow(activity, events);
        } else {
            // The loaded flag is already false, so this ad cannot be shown again without another
            // markLoaded.
            listener.onFailed(ErrorFactory.create("not_showable"));
        }
    }
}
