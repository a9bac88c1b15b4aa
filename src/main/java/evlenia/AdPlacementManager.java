/*
 * Base placement manager that keeps ads keyed by placement id and shows them on the main thread.
 * Load and consent calls go straight to adLoader, which the constructor leaves null, so it must be
 * set before those calls. Showing looks up the placement, reports a missing one through the error
 * handler, and otherwise posts the show.
 */
package evlenia;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AdPlacementManager implements AdPlacementHandler {
    public Map<String, AdInstance> adsByPlacement;
    public ErrorHandler<AdError2> errorHandler;

    public AdLoader adLoader;

    public AdInstance currentAd;

    public AdPlacementManager(ErrorHandler<AdError2> errorHandler) {
        adsByPlacement = new ConcurrentHashMap<>();

        this.errorHandler = errorHandler;
    }

    @Override
    public void showAd(final Activity activity, String appId, String placementId) {
        AdInstance ad = adsByPlacement.get(placementId);
        if (ad == null) {
            errorHandler.handleError(AdErrors.createError(
                    placementId,
                    appId,
                    "Could not find ad for placement '" + placementId + "'.")
            );
            return;
        }
        this.currentAd = ad;

        MainHandler2.post(new Runnable() {
            @Override
            public void run() {
                // currentAd is read when the runnable runs, not when it is posted, so a second
                // showAd before then makes both posts show the newer ad.
                currentAd.show(activity);
            }
        });

    }

    @Override
    public void loadAd(Context context, String appId, AdType adType, AdCallback callback) {
        adLoader.loadAd(context, appId, adType, callback);
    }

    @Override
    public void setConsent(Context context, boolean consent, AdCallback callback) {
        adLoader.setConsent(context, consent, callback);
    }
}
