package evlenia;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The hex digest UniqueId ends with (Crashlytics' CommonUtils.sha1). */
public final class ByteEncoder {

    /** The SHA-1 of the id, in hex; empty when the digest is not available. */
    public static String encodeId(String id) {
        try {
            return HashUtils.toHexString(MessageDigest.getInstance("SHA-1").digest(id.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
