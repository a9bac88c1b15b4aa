package evlenia;

/**
 * Single shared instance, created when the class loads.
 */
public final class SharedHolder {
    @ExposedField
    public static final SharedHolder INSTANCE = new SharedHolder();
}
