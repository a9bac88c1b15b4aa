/*
 * Loads and shows an interstitial ad for one configured ad unit. The constructor installs a load
 * callback, load hands that callback's listener to InterstitialAd.load, and show displays the ad
 * held by the base class or reports an error.
 */
package evlenia;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdProvider2 extends BaseAdProvider<InterstitialAd> implements AdShowable {

    public InterstitialAdProvider2(Context context, AdType adType, AdConfiguration config,
                                   AdListener listener,
                                   EventDispatcher eventDispatcher) {
        super(context, config, adType, listener);
        // load casts loadCallback to InterstitialLoadCallback, so this assignment must keep that
        // type.
        loadCallback = new InterstitialLoadCallback(eventDispatcher, this);
    }

    @Override
    public void show(Activity activity) {
        // With no ad held, show reports an error built from the config to the listener instead of
        // displaying anything.
        if (ad != null) {
            ad.show(activity);
        } else
            listener.handleError(AdErrorFactory.create(config));
    }

    @Override
    public void load(AdRequest adRequest, AdLoadListener adLoadListener) {
        InterstitialAd.load(context, config.getAdUnitId(), adRequest,
                ((InterstitialLoadCallback) loadCallback).getAdLoadCallback());
    }
}
