/*
 * Lists five HMAC variants, each carrying its JCE algorithm name.
 */
package evlenia;

/** HMAC algorithms by their JCE names. */
public enum HmacAlgorithm {
    HMAC_MD5("HmacMD5"),
    HMAC_SHA_1("HmacSHA1"),
    HMAC_SHA_256("HmacSHA256"),
    HMAC_SHA_384("HmacSHA384"),
    HMAC_SHA_512("HmacSHA512");

    public final String name;

    HmacAlgorithm(String name) {
        this.name = name;
    }

    /**
     * Returns the JCE name, so HMAC_SHA_256 prints as HmacSHA256.
     */
    @Override
    public String toString() {
        return name;
    }
}
