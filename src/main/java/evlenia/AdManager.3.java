/*
 * Creates interstitial, banner and reward ad providers and starts each load by posting a Runnable
 * through MainHandler2. All of them share one AdLoaderFactory built from the ads user id.
 * Interstitial and reward providers are put into loadedAds under the configuration key, but only
 * once their AdLoadCallback fires. Banners pass no callback and are never stored.
 */
package evlenia;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.Map;

public class AdManager extends BaseAdManager implements AdPlacementHandler {

    public AdLoaderFactory adLoaderFactory;

    public AdManager(AdEventListener<AdError2> adListener, String adsUserId) {
        super(adListener);
        // The factory is built once here and handed to the query generator and to every provider,
        // so all loads use the same loader config.
        this.adLoaderFactory = new AdLoaderFactory(new AdLoaderConfig(adsUserId));

        // adLoader is not declared in this class; it is set here to a generator that wraps the
        // same factory.
        adLoader = new AdQueryGenerator(adLoaderFactory);
    }

    @Override
    public void loadInterstitial(Context context, AdConfiguration config, InterstitialListener listener) {
        InterstitialAdProvider2 provider =
                new InterstitialAdProvider2(context, adLoaderFactory, config, adCallback, listener);

        MainHandler2.post(new Runnable() {
            @Override
            public void run() {
                provider.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // getAds returns the same loadedAds map as getLoadedAds, so interstitial
                        // and reward ads share one map. A reward loaded under the same key
                        // replaces an interstitial, and the reverse also holds.
                        getAds(AdManager.this).put(config.getKey(), provider);
                    }
                });
            }
        });
    }

    @Override
    public void loadBanner(Context context, RelativeLayout container, AdConfiguration config,
                           int width, int height, final BannerListener listener){
        final BannerAdProvider provider =
                new BannerAdProvider(context, container, adLoaderFactory, config, width, height, adCallback, listener);

        MainHandler2.post(new Runnable() {
            @Override
            public void run() {
                // With a null callback, nothing is recorded in loadedAds when the banner finishes
                // loading.
                provider.load(null);
            }
        });
    }

    @Override
    public void loadReward(Context context, AdConfiguration config, RewardListener listener) {
        final RewardAdProvider rewardAdProvider2 = new RewardAdProvider(context, adLoaderFactory, config, adCallback, listener);

        MainHandler2.post(new Runnable() {
            @Override
            public void run() {
                rewardAdProvider2.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        getLoadedAds(AdManager.this).put(config.getKey(), rewardAdProvider2);
                    }
                });
            }
        });
    }

    /**
     * Static accessor used from the anonymous callbacks; a null manager throws
     * NullPointerException on the field access.
     */
    public static Map getLoadedAds(AdManager manager) {
        return manager.loadedAds;
    }

    public static Map getAds(AdManager manager) {
        return manager.loadedAds;
    }
}
