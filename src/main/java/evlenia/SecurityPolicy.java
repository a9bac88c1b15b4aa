package evlenia;

public interface SecurityPolicy {
    boolean isSigned();

    boolean isEncrypted();

    boolean isCompressed();

    boolean isEnabled();

    boolean isLocked();

    boolean isRooted();

    boolean isCacheable();

    boolean isReady();

    boolean isValid();

    boolean isVerified();

    boolean isTrusted();
}
