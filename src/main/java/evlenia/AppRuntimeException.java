/*
 * Unchecked exception whose four constructors pass any message and cause straight to
 * RuntimeException.
 */
package evlenia;

public final class AppRuntimeException extends java.lang.RuntimeException {
  public AppRuntimeException() {
    super();
  }

  public AppRuntimeException(String message) {
    super(message);
  }

  public AppRuntimeException(Throwable cause) {
    super(cause);
  }

  public AppRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}
