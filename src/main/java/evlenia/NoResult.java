package evlenia;

/** Kotlin's Unit under another name: the one value of a call that hands back nothing. */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
