/*
 * One shared Handler on the main looper; work posted to it runs on the main thread.
 */
package evlenia;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
