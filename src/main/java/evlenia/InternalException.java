/*
 * An unchecked exception for internal errors, offering the four RuntimeException constructor
 * forms; the message and cause may each be null.
 */
package evlenia;

@PlatformOnly
@Since(
        version = "1.4"
)
public final class InternalException extends RuntimeException {
    public InternalException() {
    }

    public InternalException(@NullableArg String message) {
        super(message);
    }

    public InternalException(@NullableArg String message, @NullableArg Throwable cause) {
        super(message, cause);
    }

    public InternalException(@NullableArg Throwable cause) {
        super(cause);
    }
}
