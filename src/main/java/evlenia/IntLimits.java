/*
 * Holds the 32-bit int bounds and widths as constants, with a shared instance and two methods that
 * do nothing.
 */
package evlenia;

public final class IntLimits {

    @NotNull
    public static final IntLimits INSTANCE = new IntLimits();

    /**
     * Evaluates to 32 / 8 = 4.
     */
    public static final int BYTES = (Integer.SIZE / Byte.SIZE);

    public static final int MAX_VALUE = 2147483647;
	public static final int MIN_VALUE = -2147483648;
	public static final int SIZE_BITS = 32;

    @Since(version = "1.3")
    public static void ensureReady() {
    }

    @Since(version = "1.3")
    public static void ensureLoaded() {
    }
}
