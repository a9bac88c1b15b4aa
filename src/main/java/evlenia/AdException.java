/*
 * Unchecked exception for ad errors, carrying a message and optionally the underlying cause.
 */
package evlenia;

@Keep2
public final class AdException extends RuntimeException {
    public AdException(@NonNullValue String str, @NonNullValue Throwable th) {
        super(str, th);
    }

    public AdException(@Required String str) {
        super(str);
    }
}
