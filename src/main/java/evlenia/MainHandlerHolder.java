/*
 * Lazily creates a Handler bound to the main looper and caches it, so work posted through it runs
 * on the UI thread.
 */
package evlenia;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerHolder {
    public static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            //获取主线程的handler
            mainHandler = new Handler(Looper.getMainLooper());
        }
        //将主线程的handler返回
        return mainHandler;
    }
}
