package evlenia;

import android.app.Application;

/** Where the network layer reports a server's error answers (ApiResponseParser); none is set unless the app sets one. */
public final class NetworkCallbacks {
    public static ErrorReporter errorReporter;

    public interface ErrorReporter {
        void report(Application app, int code, String message);
    }
}
