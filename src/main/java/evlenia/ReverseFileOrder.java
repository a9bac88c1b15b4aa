/*
 * Wraps a file comparator and swaps its two arguments on each compare, which gives the reverse
 * order.
 */
package evlenia;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

/** Reverses the order of another file comparator. */
public class ReverseFileOrder extends FileComparatorBase implements Serializable {
    private static final long serialVersionUID = 1L;
    public final Comparator<File> delegate;

    public ReverseFileOrder(Comparator<File> delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("Delegate comparator is missing");
        }
        this.delegate = delegate;
    }

    @Override
    public int compare(File file1, File file2) {
        // Swapping the arguments instead of negating the result keeps the sign right even when the
        // delegate returns Integer.MIN_VALUE.
        return delegate.compare(file2, file1);
    }

    @Override
    public String toString() {
        return super.toString() + "[" + delegate.toString() + "]";
    }
}
