package evlenia;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacUtils {
    public static final int BUFFER_SIZE = 1024;

    public static byte[] hmacSha512(final byte[] key, final byte[] valueBytes) {
        try {
            return newHmacSha512(key).doFinal(valueBytes);
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String hmacMd5Hex(final byte[] keyBytes, final byte[] valueBytes) {
        return HexUtils.encodeHex(hmacMd5(keyBytes, valueBytes));
    }

    public static byte[] hmacSha1Stream(final byte[] keyBytes, final InputStream valueStream) throws IOException {
        return updateMacStream(newHmacSha1(keyBytes), valueStream).doFinal();
    }

    public static byte[] hmacSha256Stream(final byte[] keyBytes, final InputStream valueStream) throws IOException {
        return updateMacStream(newHmacSha256(keyBytes), valueStream).doFinal();
    }

    public static byte[] hmacSha256(final byte[] key, final byte[] valueBytes) {
        try {
            return newHmacSha256(key).doFinal(valueBytes);
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static byte[] hmacSha384(final byte[] key, final byte[] valueBytes) {
        try {
            return newHmacSha384(key).doFinal(valueBytes);
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static byte[] hmacMd5(final String key, final String value) {
        return hmacMd5(StringUtils3.encodeUtf8(key), StringUtils3.encodeUtf8(value));
    }

    public static byte[] hmacSha512(final String key, final String value) {
        return hmacSha512(StringUtils3.encodeUtf8(key), StringUtils3.encodeUtf8(value));
    }

    public static byte[] hmacSha384(final String key, final String value) {
        return hmacSha384(StringUtils3.encodeUtf8(key), StringUtils3.encodeUtf8(value));
    }

    public static String hmacSha384StreamHex(final byte[] keyBytes, final InputStream valueStream) throws IOException {
        return HexUtils.encodeHex(hmacSha384Stream(keyBytes, valueStream));
    }

    public static String hmacSha256StreamHex(final byte[] keyBytes, final InputStream valueStream) throws IOException {
        return HexUtils.encodeHex(hmacSha256Stream(keyBytes, valueStream));
    }

    public static Mac createMac(final HmacAlgorithm algorithm, final byte[] key) {
        return createMac(algorithm.toString(), key);
    }

    public static Mac updateMacString(final Mac mac, final String valueString) {
        mac.reset();
        mac.update(StringUtils3.encodeUtf8(valueString));
        return mac;
    }

    public static String hmacSha512Hex(final String key, final String value) {
        return HexUtils.encodeHex(hmacSha512(key, value));
    }

    public static byte[] hmacSha384Stream(final byte[] keyBytes, final InputStream valueStream) throws IOException {
        return updateMacStream(newHmacSha384(keyBytes), valueStream).doFinal();
    }

    public static Mac newHmacSha512(final byte[] key) {
        return createMac(HmacAlgorithm.HMAC_SHA_512, key);
    }

    public static byte[] hmacSha1(final byte[] key, final byte[] valueBytes) {
        try {
            return newHmacSha1(key).doFinal(valueBytes);
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String hmacSha1Hex(final byte[] keyBytes, final byte[] valueBytes) {
        return HexUtils.encodeHex(hmacSha1(keyBytes, valueBytes));
    }

    public static String hmacSha1Hex(final String key, final String value) {
        return HexUtils.encodeHex(hmacSha1(key, value));
    }

    public static String hmacSha384Hex(final byte[] keyBytes, final byte[] valueBytes) {
        return HexUtils.encodeHex(hmacSha384(keyBytes, valueBytes));
    }

    public static String hmacSha384Hex(final String key, final String value) {
        return HexUtils.encodeHex(hmacSha384(key, value));
    }

    public static String hmacSha256Hex(final String key, final String value) {
        return HexUtils.encodeHex(hmacSha256(key, value));
    }

    public static String hmacSha512Hex(final byte[] keyBytes, final byte[] valueBytes) {
        return HexUtils.encodeHex(hmacSha512(keyBytes, valueBytes));
    }

    public static String hmacSha1StreamHex(final byte[] keyBytes, final InputStream valueStream) throws IOException {
        return HexUtils.encodeHex(hmacSha1Stream(keyBytes, valueStream));
    }

    public static Mac updateMacBytes(final Mac mac, final byte[] valueBytes) {
        mac.reset();
        mac.update(valueBytes);
        return mac;
    }

    public static Mac createMac(final String algorithm, final byte[] keyBytes) {
        if (keyBytes == null) {
            throw new IllegalArgumentException("Null key");
        } else {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
                Mac mac = Mac.getInstance(algorithm);
                mac.init(keySpec);
                return mac;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException(e);
            } catch (InvalidKeyException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public static String hmacSha256Hex(final byte[] keyBytes, final byte[] valueBytes) {
        return HexUtils.encodeHex(hmacSha256(keyBytes, valueBytes));
    }

    public static Mac newHmacMd5(final byte[] key) {
        return createMac(HmacAlgorithm.HMAC_MD5, key);
    }

    public static Mac updateMacStream(final Mac mac, final InputStream valueStream) throws IOException {
        mac.reset();
        byte[] buffer = new byte[BUFFER_SIZE];
        int readLen = valueStream.read(buffer, 0, BUFFER_SIZE);

        while(readLen > -1) {
            mac.update(buffer, 0, readLen);
            readLen = valueStream.read(buffer, 0, BUFFER_SIZE);
        }

        return mac;
    }

    public static byte[] hmacMd5Stream(final byte[] keyBytes, final InputStream valueStream) throws IOException {
        return updateMacStream(newHmacMd5(keyBytes), valueStream).doFinal();
    }

    public static byte[] hmacMd5(final byte[] key, final byte[] valueBytes) {
        try {
            return newHmacMd5(key).doFinal(valueBytes);
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static byte[] hmacSha1(final String key, final String value) {
        return hmacSha1(StringUtils3.encodeUtf8(key), StringUtils3.encodeUtf8(value));
    }

    public static byte[] hmacSha512Stream(final byte[] keyBytes, final InputStream valueStream) throws IOException {
        return updateMacStream(newHmacSha512(keyBytes), valueStream).doFinal();
    }

    public static String hmacSha512StreamHex(final byte[] keyBytes, final InputStream valueStream) throws IOException {
        return HexUtils.encodeHex(hmacSha512Stream(keyBytes, valueStream));
    }

    public static String hmacMd5StreamHex(final byte[] keyBytes, final InputStream valueStream) throws IOException {
        return HexUtils.encodeHex(hmacMd5Stream(keyBytes, valueStream));
    }

    public static Mac newHmacSha256(final byte[] key) {
        return createMac(HmacAlgorithm.HMAC_SHA_256, key);
    }

    public static Mac newHmacSha1(final byte[] key) {
        return createMac(HmacAlgorithm.HMAC_SHA_1, key);
    }

    public static String hmacMd5Hex(final String key, final String value) {
        return HexUtils.encodeHex(hmacMd5(key, value));
    }

    public static byte[] hmacSha256(final String key, final String value) {
        return hmacSha256(StringUtils3.encodeUtf8(key), StringUtils3.encodeUtf8(value));
    }

    public static Mac newHmacSha384(final byte[] key) {
        return createMac(HmacAlgorithm.HMAC_SHA_384, key);
    }
}
