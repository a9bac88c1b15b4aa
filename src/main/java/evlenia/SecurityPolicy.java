package evlenia;

/**
 * Declares eleven parameterless boolean queries; this interface defines no relation between them
 * or any calling order.
 */
public interface SecurityPolicy {
    boolean isAllowed();

    boolean isEncrypted();

    boolean isCompressed();

    boolean isEnabled();

    boolean isAvailable();

    boolean isSupported();

    boolean isCacheable();

    boolean isReady();

    boolean isPermitted();

    boolean isVerified();

    boolean isAccessible();
}
