package evlenia;

import android.os.Handler;
import android.os.Looper;

/** A reading loaded in the background (ProgressScanner): startLoading fills it, postUpdate tells the listener on the main thread. */
public abstract class ScannerBase {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void notifyListener();

    public abstract boolean isCancellable();

    public abstract void startLoading();

    public final void postUpdate() {
        mainHandler.post(this::notifyListener);
    }
}
