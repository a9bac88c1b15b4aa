package evlenia;

/**
 * Stand-in for the keyed string decoder's set-up: init keeps the key and server name the app
 * starts it with. Like the other decoder entry points it decodes nothing.
 */
public final class ByteArrayDecoderCompat {
    public static String encryptKey;
    public static String serverName;

    public static void init(String encryptKey, String serverName) {
        ByteArrayDecoderCompat.encryptKey = encryptKey;
        ByteArrayDecoderCompat.serverName = serverName;
    }
}
