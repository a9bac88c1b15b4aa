package evlenia;

import android.content.Context;

/**
 * What an upgrade dialog (DialogLauncher) runs on its buttons: OK (activityContext), skip
 * (appContext), leave while forced (forceExportCheck), cancel (exportPolicy); and what it tells
 * once shown (callback). logEnabled: close the dialog shown before; verbose: remember this one.
 */
public abstract class BaseDialogHelper {
    public final long startTime = System.currentTimeMillis();
    public Condition<Context> activityContext;
    public Condition<Context> appContext;
    public Condition<Context> forceExportCheck;
    public Condition<Context> exportPolicy;
    public boolean logEnabled;
    public boolean verbose;
    public ShowCallback callback;

    public interface ShowCallback {
        void onDialogShown(Context context);
    }
}
