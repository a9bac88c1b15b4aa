package evlenia;

import android.content.Context;

/**
 * Starts the ad SDKs once, from the launcher: the mediation SDK's setup on this context, then the
 * mediation start (CeresInitManager -> MediationManager.initialize: the adapters, the ad strategy,
 * each network's SDK).
 */
public final class AdsInitializer {
    public static final AdsInitializer INSTANCE = new AdsInitializer();
    public static final Companion Companion = new Companion();
    public boolean initialized;

    public static final class Companion {
        public AdsInitializer getInstance() {
            return INSTANCE;
        }
    }

    public void init(Context context) {
        if (initialized) return;
        initialized = true;
        BrowserApp.getInstance().setup(context, null);
        CeresInitManager.getInstance().initIfNeeded();
    }
}
