/*
 * Unchecked exception for SDK failures, so throwing methods need not declare it.
 */
package evlenia;

public class SdkException extends RuntimeException {

  public static final long serialVersionUID = -4086729973971783390L;

  public SdkException(String message) {
    super(message);
  }

  public SdkException(String message, Throwable cause) {
    super(message, cause);
  }

  public SdkException(Throwable cause) {
    super(cause);
  }
}
