/*
 * A singleton Executor that posts each Runnable to a Handler on the main Looper, so tasks run
 * later on the UI thread in posting order.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @SuppressLint({"ThreadPoolCreation"})
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }

    MainThreadExecutor() {

    }
}
