package evlenia;

/** Kotlin's UNINITIALIZED_VALUE: what a lazy holds before its first value. */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
