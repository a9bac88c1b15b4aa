/*
 * A lazily created singleton that starts the Google Mobile Ads SDK and reports completion through
 * the inherited finish call; getVersion reports the SDK's version.
 */
package evlenia;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Starts the Google Mobile Ads SDK for the mediation's AdMob adapters (no file held it; MediationManager registers it). */
public final class AdNetworkInfo extends SourceStartInitializer {
    public static volatile AdNetworkInfo instance;

    /**
     * Synchronized on the class, so concurrent first calls share one instance.
     */
    public static synchronized AdNetworkInfo getInstance() {
        if (instance == null) {
            instance = new AdNetworkInfo();
        }
        return instance;
    }

    @Override
    public void initialize(Context context, AdResponse source) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                // Always reports success here, whatever the per-adapter statuses inside the
                // InitializationStatus say.
                finish(true, null);
            }
        });
    }

    @Override
    public String getVersion() {
        return String.valueOf(MobileAds.getVersion());
    }
}
