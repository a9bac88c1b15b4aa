package evlenia;

/**
 * Starts Pangle (PAG) for the mediation's Pangle adapters (no file held it; MediationManager
 * registers it). No file names the SDK's own start call (SourceStartInitializer).
 */
public final class AdSdkInfo extends SourceStartInitializer {
    public static volatile AdSdkInfo instance;

    public static synchronized AdSdkInfo getInstance() {
        if (instance == null) {
            instance = new AdSdkInfo();
        }
        return instance;
    }
}
