/*
 * A Clock that returns the current wall-clock time in milliseconds since the Unix epoch.
 */
package evlenia;

public class SystemClock4 implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
