package evlenia;

/**
 * Starts Mintegral (MBridge) for the mediation's Mintegral adapters (no file held it; MediationManager
 * registers it). No file names the SDK's own start call (SourceStartInitializer).
 */
public final class MintegralInitManager extends SourceStartInitializer {
    public static volatile MintegralInitManager instance;

    public static synchronized MintegralInitManager getInstance() {
        if (instance == null) {
            instance = new MintegralInitManager();
        }
        return instance;
    }
}
