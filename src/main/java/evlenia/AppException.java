/*
 * Unchecked exception offering the four standard constructor shapes, each passing its message and
 * cause straight to RuntimeException; either may be null.
 */
package evlenia;

import com.google.errorprone.annotations.Immutable;

@Immutable
@Stable
public class AppException extends RuntimeException {

    private static final long serialVersionUID = 0L;

    public AppException() {
    }

    public AppException(@Nullable3 String message) {
        super(message);
    }

    public AppException(@Nullable3 Throwable cause) {
        super(cause);
    }

    public AppException(@Nullable3 String message, @Nullable3 Throwable cause) {
        super(message, cause);
    }
}
