package evlenia;

import java.util.List;

/** One data set of a chart (MPAndroidChart's DataSet): its entries and its label; each kind copies itself. */
public abstract class DataSet<T> {
    public List<T> entries;
    public String label;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void copyBaseTo(DataSet<?> target) {
        target.label = label;
    }

    public abstract DataSet<T> copy();
}
