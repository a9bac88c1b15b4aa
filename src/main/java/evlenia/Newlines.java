/*
 * Holds the platform line separator, read once from the line.separator system property when the
 * class initializes; on Android it is "\n".
 */
package evlenia;

import androidx.annotation.NonNull;

public final class Newlines {

    @NonNull
    public static final Newlines instance = new Newlines();
    @NonNull
    @Embedded
    public static final String LINE_SEPARATOR;

    static {
        String property = System.getProperty("line.separator");
        Intrinsics.checkNotNull(property);
        LINE_SEPARATOR = property;
    }
}
