/*
 * Callback interface that takes one Interval to write and returns nothing.
 */
package evlenia;

public interface ObjectWriter {
    void write(Interval value);
}
