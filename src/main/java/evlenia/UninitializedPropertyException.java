package evlenia;

/** Kotlin's UninitializedPropertyAccessException (final there) under the name IntrinsicsKt uses. */
public class UninitializedPropertyException extends RuntimeException {
    public UninitializedPropertyException(String message) {
        super(message);
    }
}
