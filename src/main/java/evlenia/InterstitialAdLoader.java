/*
 * Interstitial ad loader that loads through InterstitialAd.load, routing the load callback through
 * an InterstitialEventRelay built around the caller's listener, and shows the stored ad on
 * request.
 */
package evlenia;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;

public class InterstitialAdLoader extends BaseAdLoader<InterstitialAd> implements ShowableAd {
    public InterstitialAdLoader(Context context, QueryInfo queryInfo, AdConfiguration adConfiguration, AdErrorHandler errorHandler, InterstitialEventListener listener) {
        super(context, adConfiguration, queryInfo, errorHandler);
        this.eventListener = new InterstitialEventRelay(listener, this);
    }

    @Override
    public void show(Activity activity) {
        Object obj = this.ad;
        // With no ad stored, show reports a show error through the error handler instead of
        // throwing.
        if (obj != null) {
            ((InterstitialAd) obj).show(activity);
        } else {
            errorHandler.handleError(AdErrors.showError(this.config));
        }
    }

    @Override
    public void loadAd(AdRequest adRequest, LoadListener loadListener) {
        // The outcome arrives through the relay's load callback rather than a return value.
        InterstitialAd.load(this.context, this.config.getAdUnitId(), adRequest, ((InterstitialEventRelay) this.eventListener).getLoadCallback());
    }
}
