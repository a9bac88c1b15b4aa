package evlenia;

/** The hash a site's name is stored under in the multi-process store (CacheSyncReceiver); MD5 is a guess, the code does not name it. */
public final class KeyHasher {
    public static byte[] hash(byte[] data) {
        return FileHasher.hash("MD5", data);
    }
}
