/*
 * Signals a fetch refused by throttling, carrying the time in milliseconds when the throttle ends;
 * the one-argument constructor supplies a default message.
 */
package evlenia;

public class FetchThrottledException extends FetchException {
    private final long throttleEndTimeMillis;

    public FetchThrottledException(long throttleEndTimeMillis) {
        this("Fetch was throttled.", throttleEndTimeMillis);
    }

    public FetchThrottledException(String message, long throttleEndTimeMillis) {
        super(message);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }

    public long getThrottleEndTimeMillis() {
        return this.throttleEndTimeMillis;
    }
}
