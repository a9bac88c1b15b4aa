/*
 * A checked exception that carries only a message and no cause.
 */
package evlenia;

public class FetchException extends Exception {
    public FetchException(String message) {
        super(message);
    }
}
