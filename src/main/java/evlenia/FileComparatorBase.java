/*
 * Gives any file Comparator two sort helpers that sort the given array or list in place with
 * compare and hand the same object back. A null argument passes through untouched.
 */
package evlenia;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Base of the file comparators: sorts arrays and lists of files. */
public abstract class FileComparatorBase implements Comparator<File> {
    public File[] sort(File... files) {
        if (files != null) {
            Arrays.sort(files, this);
        }
        return files;
    }

    public List<File> sort(List<File> files) {
        if (files != null) {
            files.sort(this);
        }
        return files;
    }

    /**
     * The simple class name tells which comparator this is.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
