/*
 * Immutable label-and-timestamp pair generated by AutoValue, ordered only by timestamp, so equal
 * times compare as 0 whatever the labels.
 */
package evlenia;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimedEntry implements Comparable<TimedEntry> {

    public static TimedEntry create(String label, long timestamp) {
        return new AutoValue_TimedEntry(timestamp, label);
    }

    public abstract long getTimestamp();

    public abstract String getLabel();

    @Override
    public int compareTo(TimedEntry other) {
        return Long.compare(getTimestamp(), other.getTimestamp());
    }
}
