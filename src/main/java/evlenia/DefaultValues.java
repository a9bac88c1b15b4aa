/*
 * Maps a Class to the boxed value Java gives an uninitialized field of that type: false, '\0' or
 * zero for the eight primitive classes, and null for everything else, including wrapper classes,
 * void.class and arrays.
 */
package evlenia;

@Retained
@StableApi
public final class DefaultValues {
    public static final Double zeroDouble = 0.0;
    public static final Float zeroFloat = 0.0f;

    @Nullable3
    public static <T> T defaultValue(Class<T> cls) {
        // A null class throws NullPointerException here instead of falling through to the null
        // result.
        java.util.Objects.requireNonNull(cls);

        if (cls.isPrimitive()) {
            if (cls == boolean.class) {
                return (T) Boolean.FALSE;
            } else if (cls == char.class) {
                return (T) Character.valueOf('\0');
            } else if (cls == byte.class) {
                return (T) Byte.valueOf((byte) 0);
            } else if (cls == short.class) {
                return (T) Short.valueOf((short) 0);
            } else if (cls == int.class) {
                return (T) Integer.valueOf(0);
            } else if (cls == long.class) {
                return (T) Long.valueOf(0L);
            } else if (cls == float.class) {
                // float and double reuse the shared zeroFloat and zeroDouble constants, so
                // repeated calls return the same boxed instance.
                return (T) zeroFloat;
            } else if (cls == double.class) {
                return (T) zeroDouble;
            }
        }

        return null;
    }
}
