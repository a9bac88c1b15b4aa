package evlenia;

/** Kotlin's Result under its obfuscated name. */
public final class wurersrr {
    public static final rrwsrrtt Companion = new rrwsrrtt();

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static final class rrwsrrtt {
    }
}
