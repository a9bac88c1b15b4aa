package evlenia;

/** Kotlin's Unit under its obfuscated name: the one value of a call that hands back nothing. */
public final class n30 {
    public static final n30 rrwsrrtt = new n30();

    private n30() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
