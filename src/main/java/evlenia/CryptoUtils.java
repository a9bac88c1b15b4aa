/*
 * Turns strings into Base64 text by raw-deflating them, encrypting the result with a string key
 * and Base64-encoding it without line breaks; the decrypt path reverses those steps.
 * encryptWithKey and decryptWithKey take their key from getKey, which DES-decrypts a built-in byte
 * array with the key from ConfigParser. The two string methods return null on any exception, and
 * on empty input they return early instead of touching the cipher.
 */
package evlenia;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.interlaken.common.utils.Libs;

public class CryptoUtils {

    public static byte[] compress(byte[] data) {
        // With nowrap set to true, Deflater writes raw deflate data with no zlib header or
        // checksum, so decompress must build its Inflater with nowrap true as well.
        Deflater compresser = new Deflater(Deflater.BEST_COMPRESSION, true);
        compresser.setInput(data);
        compresser.finish();
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);

        byte[] buf = new byte[1024];
        // Output is drained 1024 bytes at a time until the deflater reports, after finish(), that
        // it has written everything.
        while (!compresser.finished()) {
            int i = compresser.deflate(buf);
            bos.write(buf, 0, i);
        }
        compresser.end();

        try {
            bos.flush();
            bos.close();
        } catch (IOException localIOException) {
        }

        return bos.toByteArray();
    }

    public static byte[] decompress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        // The Inflater(true) here matches the headerless stream from compress, and end() in
        // finally frees its native memory even when inflating fails.
        Inflater decompresser = new Inflater(true);
        try {
            decompresser.setInput(data);
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                out.write(buf, 0, i);
            }
        } catch (Exception localException) {
        } finally {
            decompresser.end();
        }

        return out.toByteArray();
    }

    public static byte[] aesDecrypt(String key, byte[] data)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(),
                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Mode 2 is Cipher.DECRYPT_MODE. The key bytes come from getBytes in the default charset,
        // and their length must suit the cipher, or init throws InvalidKeyException.
        cipher.init(2, skeySpec);
        return cipher.doFinal(data);
    }

    public static String encryptToBase64(String key, String value) {
        // Null or empty input returns "" and any failure returns null, so callers must handle both
        // results.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            byte[] compressData = compress(value.getBytes());
            byte[] encryptData = aesEncrypt(key, compressData);
            // Flag 2 is Base64.NO_WRAP, so the output is one line with no line breaks.
            String base64Data = new String(Base64.encode(encryptData, 2));
            return base64Data;
        } catch (Exception localException) {
        }

        return null;
    }

    public static final String decryptWithKey(String rawText) {
        // getKey runs on every call, so the DES step is repeated for each value.
        return decryptBase64Value(getKey(), rawText);
    }

    public static String decryptBase64Value(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            // Base64 decoding with NO_WRAP, decryption, inflating and conversion to the default
            // charset undo encryptToBase64 in reverse order. Malformed Base64, a wrong key or bad
            // padding all end in null.
            byte[] rawData = Base64.decode(value, 2);
            byte[] decryptData = aesDecrypt(key, rawData);
            byte[] compressData = decompress(decryptData);
            String base64Data = new String(compressData);
            return base64Data;
        } catch (Exception localException) {
        }

        return null;
    }

    public static final String getKey() {
        byte[] baseKey = new byte[]{};
        // The key text is the DES decryption of baseKey under ConfigParser.getCipherKey(), turned
        // into a String with the default charset. It is rebuilt on each call, not cached.
        return new String(Libs.DES_decrypt(baseKey, ConfigParser.getCipherKey()));
    }


    public static final String encryptWithKey(String rawText) {
        // Text encrypted here decrypts with decryptWithKey only while ConfigParser returns the
        // same cipher key.
        return encryptToBase64(getKey(), rawText);
    }

    public static byte[] aesEncrypt(String key, byte[] data)
            throws InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec
                (key.getBytes(),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        Cipher cipher = Cipher.getInstance
                (StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Mode 1 is Cipher.ENCRYPT_MODE. Round trips work only if aesDecrypt builds its key spec
        // and cipher with the same algorithm and transformation.
        cipher.init(1, skeySpec);
        return cipher.doFinal(data);
    }
}
