/*
 * Pairs a text label with an integer and hands both to a LabelWriter in drawTo.
 */
package evlenia;

public class LabelValue {
    public String label;
    public int value;

    public LabelValue(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public void drawTo(LabelWriter writer) {
        writer.write(label, value);
    }
}
