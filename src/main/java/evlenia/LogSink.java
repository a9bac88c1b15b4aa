package evlenia;

/** Where the Lottie copies send their debug lines and warnings (LottieLogger writes them to logcat). */
public interface LogSink {
    void debug(String message);

    void debug(String message, Throwable exception);

    void verbose(String message, Throwable exception);

    void warn(String message);

    void warn(String message, Throwable exception);
}
