/*
 * Supplies one numeric limit, read through Browser.readInt under a key decoded when the class
 * initialises.
 */
package evlenia;

public final class SettingsKeys {

    /**
     * Decoded from two byte arrays before INSTANCE is created and reused by every getLimit call.
     */
    @NotNull
    public static final String key = ByteCipher.INSTANCE.decode(new byte[]{}, new byte[]{-32, 21});

    @NotNull
    public static final SettingsKeys INSTANCE = new SettingsKeys();

    public final int getLimit() {
        return Browser.readInt(key, 100);
    }
}
