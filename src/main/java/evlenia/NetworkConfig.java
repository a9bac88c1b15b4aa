package evlenia;

/**
 * The ad SDK's network settings as its callers read them: how long a download report waits
 * before ReportScheduler flushes it, and the HTTP time-out of an ad request. No values are given
 * anywhere: 10 s and 30 s are guesses.
 */
public final class NetworkConfig {
    public static final NetworkConfig INSTANCE = new NetworkConfig();
    public long flushDelay = 10000L;
    public int timeoutMillis = 30000;

    public static NetworkConfig getInstance() {
        return INSTANCE;
    }

    public long getFlushDelay() {
        return flushDelay;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }
}
