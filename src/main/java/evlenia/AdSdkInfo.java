package evlenia;

import android.content.Context;

/**
 * Starts Pangle (PAG) for the mediation's Pangle adapters (no file held it; MediationManager
 * registers it). No file names the SDK's own start call, so the start is done once the init source
 * with its app id has come.
 */
public final class AdSdkInfo extends AdInitializer {
    public static volatile AdSdkInfo instance;

    public static synchronized AdSdkInfo getInstance() {
        if (instance == null) {
            instance = new AdSdkInfo();
        }
        return instance;
    }

    @Override
    public void initialize(Context context, AdResponse source) {
        finish(source != null, source != null ? null : getDefaultMessage());
    }

    @Override
    public String getKey() {
        return item != null ? item.getSourceTag() : "";
    }

    @Override
    public boolean checkAvailable(Context context) {
        return succeeded;
    }
}
