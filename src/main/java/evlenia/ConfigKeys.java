/*
 * Shared constants: a type key string, two numeric type ids, and a singleton instance.
 */
package evlenia;

public final class ConfigKeys {
    public static final int TYPE_ID_A = 1;
    @NonNull
    public static final String KEY_TYPE = "type";
    public static final int TYPE_ID_B = 2;
    @NonNull
    public static final ConfigKeys INSTANCE = new ConfigKeys();
}
