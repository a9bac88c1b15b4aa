package evlenia;

import android.os.Handler;

import java.lang.reflect.Field;

/**
 * Hooks the main thread's message handler (ActivityThread.mH) so that an exception thrown while
 * it handles a message (a toast or window whose token is gone, a service that has stopped) is
 * logged instead of ending the process.
 */
public final class HandlerHook {
    public static boolean installed;

    public static void installHook() {
        if (installed) return;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Field mH = activityThread.getDeclaredField("mH");
            mH.setAccessible(true);
            final Handler handler = (Handler) mH.get(thread);
            Field callbackField = Handler.class.getDeclaredField("mCallback");
            callbackField.setAccessible(true);
            final Handler.Callback original = (Handler.Callback) callbackField.get(handler);
            callbackField.set(handler, (Handler.Callback) msg -> {
                try {
                    if (original != null && original.handleMessage(msg)) return true;
                    handler.handleMessage(msg);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                return true;
            });
            installed = true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
