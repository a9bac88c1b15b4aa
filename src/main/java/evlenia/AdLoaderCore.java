package evlenia;

import android.app.Activity;

import com.google.android.gms.ads.AdPlaceholder;

/**
 * Stand-in for the ad network's loader of one unit (its servers are not rebuilt): a load reports a
 * loaded ad on the main thread; show opens a plain placeholder and reports shown and impression, and
 * closed when the placeholder is closed.
 */
public class AdLoaderCore {
    public String key;
    public volatile boolean loaded;
    public volatile NamedValue2 lastError;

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
        attach(null, listener);
    }

    public void attach(RequestConfig request, Listener listener) {
        AdPlaceholder.post(listener::onInterstitialAdLoaded);
    }

    public void markLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void reportError(NamedValue2 error) {
        lastError = error;
    }

    public AdInfo getAdInfo() {
        return loaded ? new AdInfo.AdInfoBuilder().setTitle(key).build() : null;
    }

    public void show(Activity activity, Listener listener) {
        if (!loaded) {
            listener.onFailed(ErrorFactory.create("not_loaded"));
            return;
        }
        loaded = false;
        AdContainer2 ad = AdContainer2.wrap(key);
        AdPlaceholder.show(activity, key, () -> listener.onClosed(ad));
        listener.onShown(ad);
        listener.onImpression(ad);
    }
}
