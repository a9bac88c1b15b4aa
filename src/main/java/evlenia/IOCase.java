package evlenia;

/**
 * Whether file names are compared with or without regard to case.
 */
public enum IOCase {
    SENSITIVE(true),
    INSENSITIVE(false);

    private final boolean sensitive;

    IOCase(boolean sensitive) {
        this.sensitive = sensitive;
    }

    public boolean isCaseSensitive() {
        return sensitive;
    }
}
