/*
 * Receives one node at a time: names, text, a start and end Interval, and its depth.
 */
package evlenia;

public interface CacheNodeWriter {
    void write(String name, String title, String summary, Interval start, Interval end, int depth);
}
