/*
 * Maps a result to -99 when it is critical and to -100 otherwise.
 */
package evlenia;

public final class ErrorCodeMapper {
    public static int toErrorCode(ErrorResult throwable) {
        return throwable.isCritical() ? -99 : -100;
    }
}
