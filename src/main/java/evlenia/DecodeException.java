/*
 * Decoding failure that carries only a message, raised as a BaseDecodeException.
 */
package evlenia;

public class DecodeException extends BaseDecodeException {

    public DecodeException(String message) {
        super(message);
    }
}
