package evlenia;

/** Kotlin's NotImplementedError (final there) under its obfuscated name. */
public class sorwbrrs extends Error {
    public sorwbrrs(String message, int mask, Object marker) {
        super((mask & 1) != 0 ? "An operation is not implemented." : message);
    }
}
