/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package evlenia;

public class BaseDecodeException extends Exception {
    public BaseDecodeException(String message) {
        super(message);
    }
}
