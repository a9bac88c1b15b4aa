/*
 * Base for jobs that compute a boolean on the background executor and, when it is true, show a
 * dialog on the main executor. running spans the time from execute until that callback finishes.
 */
package evlenia;

import android.content.Context;

public abstract class BackgroundJob {
    public final Context context;
    public String name;
    public long startTime = System.currentTimeMillis();
    public boolean running = false;

    public BackgroundJob(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public abstract boolean doInBackground(UpgradeInfo params);

    public final void execute(UpgradeInfo params) {
        this.running = true;
        Executors3.callIn(() -> doInBackground(params), Executors3.BACKGROUND)
                .continueWith(result -> {
                    // A true result requires the subclass to also be a DialogLauncher, or the cast
                    // throws.
                    if ((Boolean) result.getResult()) {
                        ((DialogLauncher) this).show(params);
                    }
                    // Cleared on the main executor whether or not the dialog was shown.
                    this.running = false;
                    return null;
                }, Executors3.mainExecutor);
    }

    public static boolean setRunning(BackgroundJob job, boolean running) {
        job.running = running;
        return running;
    }
}
