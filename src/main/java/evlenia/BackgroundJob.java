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

    public abstract boolean doInBackground(Params params);

    public final void execute(Params params) {
        this.running = true;
        Task.supplyAsync(() -> doInBackground(params))
                .thenOn(result -> {
                    if ((Boolean) result.get()) {
                        ((DisplayJob) this).show(params);
                    }
                    this.running = false;
                    return null;
                }, Task.backgroundExecutor);
    }

    public static boolean setRunning(BackgroundJob job, boolean running) {
        job.running = running;
        return running;
    }
}
