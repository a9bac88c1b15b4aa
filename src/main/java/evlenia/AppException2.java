/*
 * Unchecked exception whose four constructors hand an optional message and an optional cause
 * straight to RuntimeException, so callers need not declare it.
 */
package evlenia;

@KeepAnnotation
@GwtCompatible
public class AppException2 extends RuntimeException {
    public AppException2() {
        super();
    }

    public AppException2(@IgnorableReturnMarker String info) {
        super(info);
    }

    public AppException2(@IgnorableReturnMarker Throwable cause) {
        super(cause);
    }

    public AppException2(@IgnorableReturnMarker String info, @IgnorableReturnMarker Throwable cause) {
        super(info, cause);
    }
}
