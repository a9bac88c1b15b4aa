package evlenia;

/** Kotlin's DefaultConstructorMarker: the unused last argument of a constructor with defaults. */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
