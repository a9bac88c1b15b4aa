package evlenia;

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
    public boolean isLogged() {
        return true;
    }

    @Override
    public boolean isActive() {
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
    public boolean isTrusted() {
        return true;
    }

    @Override
    public boolean isVerified() {
        return true;
    }

    @Override
    public boolean isLocal() {
        return true;
    }
}
