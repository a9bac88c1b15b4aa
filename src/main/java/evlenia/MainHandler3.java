package evlenia;

import android.os.Handler;

/**
 * The main-thread handler (MainHandler's), for posting work onto the UI thread.
 */
public final class MainHandler3 {
    public static Handler getInstance() {
        return MainHandler.handler;
    }
}
