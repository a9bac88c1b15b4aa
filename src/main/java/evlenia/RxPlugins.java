package evlenia;

/** Global hooks of the reactive operators: errors that have no observer left go to the thread's handler. */
public final class RxPlugins {
    private RxPlugins() {
    }

    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null");
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    public static <T> T onAssembly(T source) {
        return source;
    }

    public static Runnable onSchedule(Runnable run) {
        return run;
    }
}
