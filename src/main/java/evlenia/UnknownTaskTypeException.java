package evlenia;

public class UnknownTaskTypeException extends RuntimeException {
    public UnknownTaskTypeException() {
        super();
    }

    public UnknownTaskTypeException(@NullableValue String message) {
        super(message);
    }

    public UnknownTaskTypeException(@NullableValue String message, @NullableValue Throwable cause) {
        super(message, cause);
    }

    public UnknownTaskTypeException(@NullableValue Throwable cause) {
        super(cause);
    }
}
