/*
 * Static helpers for symmetric and public-key encryption through the standard Cipher API, plus
 * Base64 text encoding on Android. Algorithm and transformation names come from StringDecoder on
 * every call instead of being literals. The helpers share no state: each call builds its own key,
 * factory and Cipher. The cipher and Base64 helpers report failure by returning null or, for
 * Base64, an empty string instead of throwing.
 */
package evlenia;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    public static final int SENTINEL_CODE = 0x51;

    // Builds a string from an embedded byte table when asked with the sentinel code.
    public static String sentinelString(int l) {
        // Any code other than SENTINEL_CODE returns the empty string at once.
        if (l == SENTINEL_CODE) {
            byte[] bs = {};
            bs[3] = (byte) ((bs[3] >> 4 & 0xf) * (bs[3] & 0xf));
            return new String(bs);
        }
        return "";
    }

    public static byte[] decryptDes(byte[] temp, String key) {
        try {
            SecureRandom random = new SecureRandom();
            // Key bytes use the platform default charset; DESKeySpec reads the first 8 bytes and
            // rejects shorter keys, and that rejection ends in the null return.
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKey securekey = keyFactory.generateSecret(desKey);
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.DECRYPT_MODE, securekey, random);
            return cipher.doFinal(temp);
        } catch (Exception e) {
            // Errors are printed, then null is returned, so callers must check for null.
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] encryptDes(String token, String key) {
        byte[] bytes = null;
        try {
            SecureRandom random = new SecureRandom();
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory
                    .getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKey securekey = keyFactory.generateSecret(desKey);
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
            // The token is encoded with the platform default charset; any failure is swallowed and
            // bytes stays null.
            bytes = cipher.doFinal(token.getBytes());
        } catch (Throwable e) {
        }
        return bytes;
    }

    public static String base64EncodeBytes(byte[] input) {
        try {
            // NO_WRAP produces a single line with no line breaks.
            return new String(Base64.encode(input, Base64.NO_WRAP));
        } catch (Exception e) {
            return "";
        }
    }

    public static String base64EncodeString(String intput) {
        try {
            return new String(Base64.encode(intput.getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
            return "";
        }
    }

    public static final class RsaCipher {

        public static byte[] decryptRsa(byte[] key, byte[] data) {
            byte[] result = null;
            try {
                // key must hold PKCS#8-encoded private-key bytes; anything else fails and yields
                // null.
                PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(key);
                KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                PrivateKey privateKey = keyFactory.generatePrivate(privateKeySpec);
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                result = cipher.doFinal(data);
            } catch (Exception e) {
            }
            return result;
        }

        public static byte[] encryptRsa(byte[] key, byte[] data) {
            byte[] result = null;
            try {
                // key must hold X.509-encoded public-key bytes; a failure at any step yields null.
                X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(key);
                KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                PublicKey publicKey = keyFactory.generatePublic(publicKeySpec);
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                result = cipher.doFinal(data);
            } catch (Exception e) {

            }
            return result;
        }
    }

    public static final class AesCipher {

        public static EncryptResult encrypt(byte[] key, byte[] data) {
            EncryptResult r = null;
            try {
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SecretKeySpec skeySpec = new SecretKeySpec(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // No IV is supplied, so the cipher chooses its own; the IV read back below must be
                // kept to decrypt, and getIV returns null for modes that use none.
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                r = new EncryptResult();
                r.cipherText = cipher.doFinal(data);
                r.iv = cipher.getIV();
            } catch (Exception e) {
                return null;
            }
            return r;
        }

        public static byte[] generateKey() {
            byte[] key = null;
            try {
                KeyGenerator generator = KeyGenerator.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A 128-bit key, so getEncoded yields 16 bytes.
                generator.init(128);
                key = generator.generateKey().getEncoded();
            } catch (Exception e) {
            }
            return key;
        }

        /**
         * Pairs the ciphertext with the IV produced by the same encrypt call.
         */
        public static class EncryptResult {
            public byte[] cipherText;
            public byte[] iv;
        }
    }
}
