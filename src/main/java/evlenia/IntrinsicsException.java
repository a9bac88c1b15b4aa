package evlenia;

/** Kotlin's KotlinNullPointerException under the name IntrinsicsKt uses. */
public class IntrinsicsException extends kotlin.KotlinNullPointerException {
    public IntrinsicsException() {
    }

    public IntrinsicsException(String message) {
        super(message);
    }
}
