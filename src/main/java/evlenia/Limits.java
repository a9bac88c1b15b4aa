/*
 * Holds shared numeric constants: a buffer size of 16, the signed 16-bit short range, a pair count
 * of 2, a singleton instance and two empty annotated methods.
 */
package evlenia;

import org.jetbrains.annotations.NotNull;

public final class Limits {
    public static final int BUFFER_SIZE = 16;
    public static final short SHORT_MAX = 32767;
    public static final short SHORT_MIN = -32768;
    public static final int PAIR_COUNT = 2;
    @NotNull
    public static final Limits INSTANCE = new Limits();

    // Carries version metadata only.
    @p1(version = "1.3")
    public static void bufferSizeAnnotations() {
    }

    // Carries version metadata only.
    @p1(version = "1.3")
    public static void pairCountAnnotations() {
    }
}
