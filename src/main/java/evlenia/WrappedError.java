package evlenia;

@NonnullByDefault
@GwtCompatible
public class WrappedError extends Error {

  private static final long serialVersionUID = 0;

  /**
   * Creates a new instance with {@code null} as its detail message.
   */
  public WrappedError() {
  }

  /**
   * Constructs an instance with the specified detail message.
   *
   * @param message the detail message, saved for later retrieval by the {@link #getMessage()}
   * method.
   */
  public WrappedError(@IgnorableReturnMarker String message) {
    super(message);
  }

  /**
   * Constructs an instance with the specified detail message and cause.
   *
   * @param message the detail message, saved for later retrieval by the {@link #getMessage()}
   * method.
   * @param cause the cause, saved for later retrieval by the {@link #getCause()} method. (A {@code
   * null} value is permitted, and indicates that the cause is nonexistent or unknown.)
   */
  public WrappedError(@IgnorableReturnMarker String message, @IgnorableReturnMarker Error cause) {
    super(message, cause);
  }

  /**
   * Constructs an instance with the specified cause.
   *
   * @param cause the cause, saved for later retrieval by the {@link #getCause()} method. (A {@code
   * null} value is permitted, and indicates that the cause is nonexistent or unknown.)
   */
  public WrappedError(@IgnorableReturnMarker Error cause) {
    super(cause);
  }
}
