/*
 * Implements SecurityPolicy so that every check answers true, whatever the state. Code that
 * consults this policy is never blocked or switched into a restricted path by it.
 */
package evlenia;

/**
 * All eleven overridden checks take no arguments, hold no state and return the constant true, so
 * one shared instance can serve any caller.
 */
public class AllowAllPolicy implements SecurityPolicy {

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public boolean isEncrypted() {
        return true;
    }

    @Override
    public boolean isCompressed() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isPermitted() {
        return true;
    }

    @Override
    public boolean isVerified() {
        return true;
    }

    @Override
    public boolean isAccessible() {
        return true;
    }
}
