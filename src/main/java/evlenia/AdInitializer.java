/*
 * Runs one ad network's start-up once per key and fans the outcome out to every caller. start runs
 * under lock and first reloads the pending and succeeded flags from MediationController's maps for
 * getKey, so separate instances with the same key share state. It then reports success at once,
 * queues the listener behind a load already underway, or marks pending, sends a load report and
 * calls the subclass's initialize. finish ends a cycle: it stores the outcome, sends the result
 * report, clears pending and notifies and drops the queued listeners.
 */
package evlenia;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class AdInitializer {
    public static final String HIDDEN_TEXT = StringDecoder.decode(new byte[]{-11, 75, -60, 75, -59, 0, -1, 64, -33, 90, -8, 75, -62, 89, -39, 92, -35}, new byte[]{-74, 46});
    public AdEventReport report;
    /**
     * pending and succeeded mirror MediationController's maps under getKey; start overwrites them
     * from the maps when an entry exists, so the map wins over the field.
     */
    public volatile boolean pending = false;
    public volatile boolean succeeded = false;
    public volatile AdResponse item;
    public final Object lock = new Object();
    /**
     * Listeners waiting on a load in progress; start adds to it and finish drains it, both while
     * holding lock.
     */
    public final List<Listener> listeners = Collections.synchronizedList(new ArrayList<>());

    public interface ResultCallback {
        void onResult(String str);
    }

    public interface Listener {
        void onFailure(String str);

        void onSuccess();
    }

    public abstract boolean checkAvailable(Context context);

    public abstract String getKey();

    public abstract void initialize(Context context, AdResponse adInModel);

    public String getReportType() {
        return "";
    }

    /**
     * Writes the field and the shared map together so another instance with the same key sees the
     * result on its next start.
     */
    public void setSucceeded(boolean value) {
        this.succeeded = value;
        MediationController.succeededStates.put(getKey(), value);
    }

    public String getDefaultMessage() {
        return "";
    }

    public String getReportName() {
        return "";
    }

    /**
     * Builds a fresh report for each load attempt and stamps its start time; with no current item
     * the app id is left unset. reportResult writes its state into this same object, so it works
     * on the report from the latest sendReport.
     */
    public final void sendReport() {
        this.report = new AdEventReport();
        this.report.setStartTime(System.currentTimeMillis());
        this.report.setSourceId(getSourceId());
        this.report.setReportType(getReportType());
        AdResponse adInModel = this.item;
        if (adInModel != null) {
            this.report.setAppId(adInModel.getSourceAppId());
        }
        this.report.setReportName(getReportName());
        AdEventReporter.getInstance().reportLoad(this.report);
    }

    public String getExtra() {
        return "";
    }

    // The network's names as its adapters read them: the SDK version, and the name and id of the
    // init source it was started with.
    public String getVersion() {
        return "";
    }

    public String getAdapterVersion() {
        return getVersion();
    }

    public String getNetworkName() {
        // Uses the current response's source name, falling back to getReportName when no response
        // has been stored.
        return item != null ? item.getSourceName() : getReportName();
    }

    public String getNetworkId() {
        return getSourceId();
    }

    /**
     * Runs executeAsync on the controller's dispatcher instead of the caller's thread; the base
     * executeAsync is empty, so the callback only fires if a subclass overrides it.
     */
    public void onBeforeStart(final ResultCallback callback) {
        MediationController.getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                AdInitializer.this.executeAsync(callback);
            }
        });
    }

    public void executeAsync(ResultCallback callback) {
    }

    public void setPending(boolean value) {
        this.pending = value;
        MediationController.pendingStates.put(getKey(), value);
    }

    public void start(Context context, AdResponse adInModel, Listener listener) {
        synchronized (this.lock) {
            // On a first start the maps may have no entry for the key, and the field keeps its own
            // value.
            if (MediationController.pendingStates.containsKey(getKey())) {
                this.pending = MediationController.pendingStates.get(getKey()).booleanValue();
            }
            if (MediationController.succeededStates.containsKey(getKey())) {
                this.succeeded = MediationController.succeededStates.get(getKey()).booleanValue();
            }
            // A null response keeps the item stored by an earlier call.
            if (adInModel != null) {
                this.item = adInModel;
            }
            // Already initialized: notify right away; otherwise queue the listener and load once.
            if (checkAvailable(context) || this.succeeded) {
                // Stored as true even when only checkAvailable said so, so later starts succeed
                // without depending on that check.
                this.succeeded = true;
                MediationController.succeededStates.put(getKey(), true);
                if (listener != null) {
                    listener.onSuccess();
                }
            } else if (this.pending) {
                // The listener may be null here; finish skips null entries.
                this.listeners.add(listener);
            } else {
                // Set before initialize so any start for this key that comes before finish queues
                // its listener instead of loading again.
                this.pending = true;
                MediationController.pendingStates.put(getKey(), true);
                this.listeners.add(listener);
                sendReport();
                initialize(context, this.item);
            }
        }
    }

    /**
     * Takes the context and this key's response from the controller; with no entry for the key,
     * null is passed and any stored item is kept.
     */
    public void startWith(Listener listener) {
        Context context = MediationController.getContext();
        Map<String, AdResponse> map = MediationController.adMap;
        String key = getKey();
        start(context, map.get(key), listener);
    }

    public final void reportResult(boolean success) {
        this.report.setState((success ? ((AdEventReport.InitState) null).INIT_STATE_SUC : ((AdEventReport.InitState) null).INIT_STATE_FAIL).value);
        AdEventReporter.getInstance().reportNavigate(this.report);
    }

    /**
     * With no item and no map entry for the key, the result is "".
     */
    public String getSourceId() {
        AdResponse adInModel = this.item;
        if (adInModel == null) {
            return MediationController.adMap.get(getKey()) == null ? "" : MediationController.adMap.get(getKey()).getSourceId();
        }
        return adInModel.getSourceId();
    }

    /**
     * Stores the outcome and clears pending before notifying, so the next start sees the final
     * state; message reaches only onFailure, and the list is emptied so each queued listener is
     * told once.
     */
    public void finish(boolean success, String message) {
        synchronized (this.lock) {
            setSucceeded(success);
            reportResult(success);
            setPending(false);
            for (Listener it : this.listeners) {
                if (it != null) {
                    if (success) {
                        it.onSuccess();
                    } else {
                        it.onFailure(message);
                    }
                }
            }
            this.listeners.clear();
        }
    }
}
