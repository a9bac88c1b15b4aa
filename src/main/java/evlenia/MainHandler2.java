/*
 * Posts a Runnable to the main thread's looper, either at once or after a delay in milliseconds,
 * creating a new Handler for each call.
 */
package evlenia;

import android.os.Handler;
import android.os.Looper;

public class MainHandler2 {
    public static void post(Runnable r) {
        postDelayed2(r, 0L);
    }

    public static void postDelayed2(Runnable r, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }
}
