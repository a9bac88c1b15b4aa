/*
 * Reports external storage size in whole mebibytes and as formatted gibibyte text. Used space is
 * total minus free, and the percentage divides used by total.
 */
package evlenia;

import android.os.Environment;

public final class StorageStats2 {

    @NotNull
    public static final StorageStats2 INSTANCE = new StorageStats2();

    @NotNull
    public final String usedSpaceText() {
        // Converts MiB to GiB, so 2048 becomes 2.0.
        double gb = getUsedSpace() / 1024.0;
        return String.format(StringCipher.decode(new byte[]{}, new byte[]{}), gb);
    }

    @NotNull
    public final String totalSpaceText() {
        double gb = getTotalSpace() / 1024.0;
        return String.format(StringCipher.decode(new byte[]{}, new byte[]{}), gb);
    }

    public final long getUsedSpace() {
        return getTotalSpace() - getFreeSpace2();
    }

    public final int usedPercent() {
        long total = getTotalSpace();
        // The cast truncates, so 74.9 gives 74. If total is 0, used is also 0, and 0 / 0.0 is NaN,
        // which casts to 0.
        return (int) ((getUsedSpace() / (double) total) * 100);
    }

    @NotNull
    public final String freeSpaceText() {
        double gb = getFreeSpace2() / 1024.0;
        return String.format(StringCipher.decode(new byte[]{}, new byte[]{}), gb);
    }

    public final long getFreeSpace2() {
        // Integer division truncates bytes to whole MiB, so less than 1 MiB reads as 0.
        return Environment.getExternalStorageDirectory().getFreeSpace() / (1024*1024);
    }

    public final long getTotalSpace() {
        return Environment.getExternalStorageDirectory().getTotalSpace() / (1024 * 1024);
    }
}
