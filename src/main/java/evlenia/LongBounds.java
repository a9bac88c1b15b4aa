package evlenia;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the minimum and maximum values of the long type,
 * as well as its size in bits and in bytes.
 */
public final class LongBounds {
    @NotNull
    public static final LongBounds INSTANCE;

    public static final long MIN_VALUE = Long.MIN_VALUE;

    public static final long MAX_VALUE = Long.MAX_VALUE;

    public static final int SIZE_BITS = 64;

    public static final int SIZE_BYTES = 8;

    static {
        LongBounds instance = new LongBounds();
        INSTANCE = instance;
    }

    // Carries the version annotation only.
    @p1(version = "1.3")
    public static void sizeBytesAnnotations() {}

    // Carries the version annotation only.
    @p1(version = "1.3")
    public static void sizeBitsAnnotations() {}
}
