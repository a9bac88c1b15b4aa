/*
 * Declares the interval, value, reset and timestamp accessors that a configuration provider
 * supplies.
 */
package evlenia;

public interface ConfigSource {
    long getLongIntervalMillis();

    long getShortIntervalMillis();

    void reset();

    long getSyncIntervalMillis();

    Object getValue(String key);

    long getTimestamp();
}
