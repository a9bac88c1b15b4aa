package evlenia;

import java.io.IOException;

/** An IOException that always carries its cause. */
public class CausedIOException extends IOException {
    private static final long serialVersionUID = 1L;

    public CausedIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
