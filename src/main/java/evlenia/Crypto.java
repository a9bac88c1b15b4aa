package evlenia;

import android.util.Base64;

/** The key encryption of the multi-process store (RuleStore, CacheEntry2): AES with the app's key (CryptoUtils), Base64 as text. */
public final class Crypto {
    public static byte[] encryptBytes(byte[] data) {
        try {
            return CryptoUtils.aesEncrypt(CryptoUtils.getKey(), data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encryptString(String text) {
        return Base64.encodeToString(encryptBytes(text.getBytes()), 0);
    }
}
