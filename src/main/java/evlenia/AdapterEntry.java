package evlenia;

/**
 * Starts Meta Audience Network for the mediation's Facebook adapter (FacebookAdapter names it;
 * no file held it). No file names the SDK's own start call (SourceStartInitializer).
 */
public final class AdapterEntry extends SourceStartInitializer {
    public static volatile AdapterEntry instance;

    public static synchronized AdapterEntry getInstance() {
        if (instance == null) {
            instance = new AdapterEntry();
        }
        return instance;
    }
}
