/*
 * Turns sizes into display strings. unitIndex divides a kilobyte count by 1024 until it falls
 * below 1024 or reaches TB. sizeValue, sizeUnit and formatSize all reuse that index, so the number
 * and the unit agree. unitOf separately sorts byte counts into four buckets.
 */
package evlenia;

import java.util.Locale;

/** Sizes for display: the cleaner screens pass kilobytes (format/formatSize/sizeValue/sizeUnit), unitOf takes bytes. */
public final class SizeFormatter {
    public static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    // 1 B, 2 KB, 3 MB, 4 GB
    public static int unitOf(long bytes) {
        if (bytes >= 1073741824L) return 4;
        if (bytes >= 1048576L) return 3;
        if (bytes >= 1024L) return 2;
        return 1;
    }

    public static int unitIndex(long kb) {
        int index = 0;
        double value = kb;
        // For example, 3145728 KB becomes 3072 and then 3, giving index 2, so formatSize returns
        // "3.0GB". Values beyond TB stay in TB with a larger number.
        while (value >= 1024 && index < UNITS.length - 1) {
            value /= 1024;
            index++;
        }
        return index;
    }

    public static String sizeValue(long kb) {
        return String.format(Locale.US, "%.1f", kb / Math.pow(1024, unitIndex(kb)));
    }

    public static String sizeUnit(long kb) {
        return UNITS[unitIndex(kb)];
    }

    public static String formatSize(long kb) {
        return sizeValue(kb) + sizeUnit(kb);
    }

    public static String format(long kb) {
        return formatSize(kb);
    }
}
