package evlenia;

/** Why an entry left a cache (RemovalEntry): removed or replaced by a caller, or evicted. */
public enum EvictionReason {
    EXPLICIT(false),
    REPLACED(false),
    COLLECTED(true),
    EXPIRED(true),
    SIZE(true);

    private final boolean evicted;

    EvictionReason(boolean evicted) {
        this.evicted = evicted;
    }

    public boolean wasEvicted() {
        return evicted;
    }
}
