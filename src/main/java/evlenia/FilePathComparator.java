package evlenia;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares two abstract pathnames lexicographically.
 */
public class FilePathComparator extends FileComparatorBase implements Serializable {

    /**
     * Required for serialization support.
     *
     * @see java.io.Serializable
     */
    private static final long serialVersionUID = 3260141861365313518L;

    /** Singleton default comparator instance */
    public static final Comparator<File> DEFAULT_COMPARATOR = new FilePathComparator();

    /** Singleton reverse default comparator instance */
    public static final Comparator<File> DEFAULT_REVERSE = new ReverseFileOrder(FilePathComparator.DEFAULT_COMPARATOR);

    public FilePathComparator() {
        super();
    }

    /**
     * Compares two abstract pathnames lexicographically.
     *
     * @param file1 The first abstract pathname to compare
     * @param file2 The second abstract pathname to compare
     * @return a negative integer, zero, or a positive integer as the first abstract pathname is less than,
     *         equal to, or greater than the second
     */
    @Override
    public int compare(final File file1, final File file2) {
        return file1.compareTo(file2);
    }

}
