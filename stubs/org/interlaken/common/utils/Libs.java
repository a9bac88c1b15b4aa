// Stand-in for the maker's common utility library (org.interlaken.common.utils.Libs, not served):
// DES with the given key (first 8 bytes, ECB, PKCS5 padding) and a quiet close, the members ConfigParser and CryptoUtils call.
package org.interlaken.common.utils;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class Libs {
    public static byte[] DES_encrypt(String content, String key) {
        return des(Cipher.ENCRYPT_MODE, content.getBytes(StandardCharsets.UTF_8), key);
    }

    public static byte[] DES_decrypt(byte[] data, String key) {
        return des(Cipher.DECRYPT_MODE, data, key);
    }

    public static void closeIO(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (Exception ignored) {
        }
    }

    private static byte[] des(int mode, byte[] data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
