/*
 * IllegalStateException subtype that takes both a message and a cause; the fixed serialVersionUID
 * keeps serialized forms compatible.
 */
package evlenia;

public class WrappedStateException extends IllegalStateException {

    private static final long serialVersionUID = -8243587425648536702L;

    public WrappedStateException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
