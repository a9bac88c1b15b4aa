package evlenia;

public class BrowserException2 extends RuntimeException {

    /**
     * Create a new exception with the specified error message and cause.
     *
     * @param message Text to include with the exception summary.
     * @param cause   The exception that triggered this one, if any.
     */
    public BrowserException2(String message, Throwable cause) {
        super(message, cause);
    }

}
