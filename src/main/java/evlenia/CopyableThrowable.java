/*
 * Throwable types that can produce a copy of themselves, typed to their own class.
 */
package evlenia;

@ApiMarker
public interface CopyableThrowable<T extends Throwable & CopyableThrowable<T>> {
    @ExceptionCopy
    T createCopy();
}
