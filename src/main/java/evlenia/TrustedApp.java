package evlenia;

/** The companion app AppSignatureVerifier looks for: its package name and signing-certificate hash (hidden strings). */
public final class TrustedApp {
    public static final String packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signature = StringDecoder.decode(new byte[]{}, new byte[]{});
}
