/*
 * Callback that receives a string label paired with an integer value.
 */
package evlenia;

public interface LabelWriter {
    void write(String label, int value);
}
