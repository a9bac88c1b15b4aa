package evlenia;

import android.content.Context;

/**
 * Starts the ad SDKs once, from the launcher. Minimal: the ads part fills in the SDK start.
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
    }
}
