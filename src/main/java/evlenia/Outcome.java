/*
 * An abstract result that reports success, failure or pending with an optional error, and that is
 * both observable and an observer.
 */
package evlenia;

public abstract class Outcome<T> extends BaseObservable<T> implements Observer4<T> {
    public abstract boolean isSuccess();

    public abstract boolean isFailure();

    public abstract boolean isPending();

    @NullableType3
    public abstract Throwable getError();

    @NonNull2
    public final Outcome<T> toCheckedResult() {
        // Returns this when it is already a CheckedResult, otherwise wraps it, so repeated calls
        // never nest wrappers.
        return (Outcome)(this instanceof CheckedResult ? (CheckedResult)this : new CheckedResult((Outcome)this));
    }
}
