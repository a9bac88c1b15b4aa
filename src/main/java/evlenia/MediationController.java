package evlenia;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The mediation side that MediationManager calls "AdController" (evlenia/AdController is a
 * browser-tab controller, another class): the config CeresInitManager hands in (its provider name
 * is the app key the strategy requests carry), the unit ids whose strategies are kept fresh, and
 * the ad map: the init source of each network (by source tag), whose starter it starts, and the
 * starters' shared state (AdInitializer's registry).
 */
public final class MediationController {
    public static final MediationController INSTANCE = new MediationController();
    public static final Map<String, AdResponse> adMap = new ConcurrentHashMap<>();
    // Each network starter's state by its key, shared by all instances under that key.
    public static final Map<String, Boolean> succeededStates = new ConcurrentHashMap<>();
    public static final Map<String, Boolean> pendingStates = new ConcurrentHashMap<>();
    public static volatile Handler dispatcher;
    public volatile Context context;
    public volatile boolean debug;
    public static volatile AdInfo config;
    public static volatile List<String> unitIds;

    public static AdInfo getConfig() {
        return config;
    }

    public static void addAd(AdInfo adInfo) {
        config = adInfo;
    }

    public static void setUnitIds(List<String> ids) {
        unitIds = ids;
    }

    public static List<String> getCachedUnits() {
        return unitIds;
    }

    public static MediationController getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return INSTANCE.context;
    }

    /** The thread the network starters ask their bid tokens on. */
    public static synchronized Handler getDispatcher() {
        if (dispatcher == null) {
            HandlerThread thread = new HandlerThread("mediation");
            thread.start();
            dispatcher = new Handler(thread.getLooper());
        }
        return dispatcher;
    }

    public void initContext(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public void start(Context context, AdInitializer.Listener listener) {
        initContext(context);
        if (this.context == null) {
            listener.onFailure("");
        } else {
            listener.onSuccess();
        }
    }

    /** Starts the network of each init source: the starter registered under its source tag. */
    public void updateMap(Map<String, AdResponse> map) {
        for (AdResponse response : map.values()) {
            AdInitializer network = AdapterRegistry.getNetwork(response.getSourceTag());
            if (network != null) {
                network.start(context, response, null);
            }
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
