/*
 * Offers float limits and special values both as static constants and as getters on the INSTANCE
 * singleton, and the getters return the Float class's own constants. The static methods tagged
 * with SinceVersion have empty bodies, so calling them has no effect.
 */
package evlenia;

public final class FloatConstants {
    /**
     * Float division by zero does not throw; under IEEE 754, -1.0f / 0.0f yields negative
     * infinity.
     */
    public static final float NEGATIVE_INFINITY = -1.0f / 0.0f;
    public static final int INT_BITS = 32;
    /**
     * This equals Float.MAX_VALUE, the largest finite float.
     */
    public static final float MAX_FLOAT = 3.4028235E38f;
    /**
     * 0.0f / 0.0f yields NaN, which is unequal to every value including itself, so test for it
     * with Float.isNaN rather than ==.
     */
    public static final float NAN = 0.0f / 0.0f;
    public static final int ROOT_CONSTANT = 4;
    /**
     * This equals Float.MIN_VALUE, the smallest positive subnormal float and not the most negative
     * float.
     */
    public static final float MIN_SUBNORMAL = 1.0E-45f;

    @NeverNull
    public static final FloatConstants INSTANCE = new FloatConstants();
    public static final float POSITIVE_INFINITY = Float.POSITIVE_INFINITY;

    @SinceVersion(version = "1.4")
    public static void warmUp() {
    }

    @SinceVersion(version = "1.4")
    public static void clearState() {
    }

    @SinceVersion(version = "1.4")
    public static void prepareTransport() {
    }

    @SinceVersion(version = "1.4")
    public static void reset() {
    }

    @SinceVersion(version = "1.4")
    public static void flushCache() {
    }

    @SinceVersion(version = "1.4")
    public static void releaseResources() {
    }

    @SinceVersion(version = "1.4")
    public static void syncState() {
    }

    public final float getPositiveInfinity() {
        return Float.POSITIVE_INFINITY;
    }

    public final float getNegativeInfinity() {
        return Float.NEGATIVE_INFINITY;
    }

    public final float getMinValue() {
        return Float.MIN_VALUE;
    }

    public final float getNaN() {
        return Float.NaN;
    }

    public final float getMaxValue() {
        return Float.MAX_VALUE;
    }
}
