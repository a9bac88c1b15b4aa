/*
 * Holds one long timestamp in a volatile field, so reads on other threads see the latest write.
 */
package evlenia;

public class Timestamp2 {

    public volatile long timestamp;

    public Timestamp2(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

}
