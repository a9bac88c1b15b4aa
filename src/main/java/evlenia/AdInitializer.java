package evlenia;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class AdInitializer {
    /**
     * Instances with the same getKey() share succeeded and pending state through the InitRegistry
     * maps, not through their own fields.
     */
    public static final String HIDDEN_TEXT = StringDecoder.decode(new byte[]{-11, 75, -60, 75, -59, 0, -1, 64, -33, 90, -8, 75, -62, 89, -39, 92, -35}, new byte[]{-74, 46});
    public InitReport report;
    public volatile boolean pending = false;
    public volatile boolean succeeded = false;
    public volatile SourceModel item;
    public final Object lock = new Object();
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

    public abstract void load(Context context, SourceModel adInModel);

    public abstract String getReportType();

    /**
     * The registry entry is written too, so later start calls on other instances with this key
     * read the new value.
     */
    public void setSucceeded(boolean value) {
        this.succeeded = value;
        InitRegistry.succeededStates.put(getKey(), value);
    }

    public String getDefaultMessage() {
        return "";
    }

    public String getReportName() {
        return "";
    }

    /**
     * Each call replaces report with a fresh one. reportResult writes into whatever report this
     * call last created.
     */
    public final void sendReport() {
        this.report = new InitReport();
        this.report.setStartTime(System.currentTimeMillis());
        this.report.setSourceId(getSourceId());
        this.report.setReportType(getReportType());
        SourceModel adInModel = this.item;
        // The app id is set only when a model is already stored.
        if (adInModel != null) {
            this.report.setAppId(adInModel.getSourceAppId());
        }
        this.report.setReportName(getReportName());
        ReportManager.getInstance().reportLoad(this.report);
    }

    public String getExtra() {
        return "";
    }

    /**
     * executeAsync runs on the dispatcher, not the caller's thread. The default implementation
     * does nothing.
     */
    public void onBeforeStart(final ResultCallback callback) {
        InitRegistry.getDispatcher().post(new Runnable() {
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
        InitRegistry.pendingStates.put(getKey(), value);
    }

    public void start(Context context, SourceModel adInModel, Listener listener) {
        // Registry values take precedence over this instance's fields, so a result recorded under
        // the same key is picked up here.
        if (InitRegistry.succeededStates.containsKey(getKey())) {
            this.succeeded = InitRegistry.succeededStates.get(getKey()).booleanValue();
        }
        if (InitRegistry.pendingStates.containsKey(getKey())) {
            this.pending = InitRegistry.pendingStates.get(getKey()).booleanValue();
        }
        // A null model keeps the previously stored item.
        if (adInModel != null) {
            this.item = adInModel;
        }
        synchronized (this.lock) {
            // Already initialized: notify right away; otherwise queue the listener and load once.
            if (checkAvailable(context) || this.succeeded) {
                this.succeeded = true;
                InitRegistry.succeededStates.put(getKey(), true);
                if (listener != null) {
                    listener.onSuccess();
                }
            } else if (this.pending) {
                // A null listener can be queued here; finish skips null entries.
                this.listeners.add(listener);
            } else {
                this.pending = true;
                InitRegistry.pendingStates.put(getKey(), true);
                this.listeners.add(listener);
                sendReport();
                load(context, adInModel);
            }
        }
    }

    public void startWith(Listener listener) {
        Context context = InitRegistry.getContext();
        Map<String, SourceModel> map = InitRegistry.sourceModels;
        String key = getKey();
        start(context, map.get(key), listener);
    }

    /**
     * Requires sendReport to have run first, because report is created there.
     */
    public final void reportResult(boolean success) {
        this.report.setState((success ? ((InitReport.InitState) null).INIT_STATE_SUC : ((InitReport.InitState) null).INIT_STATE_FAIL).value);
        ReportManager.getInstance().reportNavigate(this.report);
    }

    public String getSourceId() {
        SourceModel adInModel = this.item;
        // Falls back to the registry model for this key, and returns an empty string when neither
        // model exists.
        if (adInModel == null) {
            return InitRegistry.sourceModels.get(getKey()) == null ? "" : InitRegistry.sourceModels.get(getKey()).getSourceId();
        }
        return adInModel.getSourceId();
    }

    /**
     * Success is recorded before pending is cleared, so a start call that sees pending false also
     * sees the outcome. Every queued listener is notified once, then the queue is emptied.
     */
    public void finish(boolean success, String message) {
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
