package evlenia;

/** A non-observable operator that can hand out the same work as an observable. */
public interface FuseToObservable<T> {
    BaseObservable<T> fuseToObservable();
}
