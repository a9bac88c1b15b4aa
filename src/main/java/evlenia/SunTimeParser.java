/*
 * Reads two digits of hour and two of minute at fixed offsets after the first 'T'. Any parse or
 * index failure yields (0, 0).
 */
package evlenia;

import kotlin.Pair;

/** The hour and minute of an ISO time ("2024-05-01T19:56:00+08:00"). */
public class SunTimeParser {
    public static final SunTimeParser INSTANCE = new SunTimeParser();

    public Pair<Integer, Integer> parse(String time) {
        try {
            // For "2024-05-01T19:56:00+08:00", clock is "19:56:00", giving hour 19 and minute 56.
            // Without a 'T', indexOf returns -1, so the whole string is read.
            String clock = time.substring(time.indexOf('T') + 1);
            return new Pair<>(Integer.parseInt(clock.substring(0, 2)), Integer.parseInt(clock.substring(3, 5)));
        } catch (Exception e) {
            return new Pair<>(0, 0);
        }
    }
}
