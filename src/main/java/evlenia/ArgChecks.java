package evlenia;

/** Argument checks for the HTTP classes. */
public final class ArgChecks {
    private ArgChecks() {}

    public static <T> T notNull(T argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return argument;
    }
}
