package evlenia;

/** Kotlin's DefaultConstructorMarker under another name: the unused last argument of a constructor with defaults. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
