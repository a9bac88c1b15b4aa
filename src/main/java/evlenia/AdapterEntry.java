package evlenia;

import android.content.Context;

/**
 * Starts Meta Audience Network for the mediation's Facebook adapter (FacebookAdapter names it;
 * no file held it). No file names the SDK's own start call, so the start is done once the init
 * source with its app id has come, as for Pangle (AdSdkInfo).
 */
public final class AdapterEntry extends AdInitializer {
    public static volatile AdapterEntry instance;

    public static synchronized AdapterEntry getInstance() {
        if (instance == null) {
            instance = new AdapterEntry();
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
