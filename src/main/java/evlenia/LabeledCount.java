/*
 * Mutable pair of a text label and an integer count; the no-argument constructor leaves label null
 * and count zero.
 */
package evlenia;

public final class LabeledCount {
    public String label;
    public int count;

    public LabeledCount() {
    }

    public LabeledCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
