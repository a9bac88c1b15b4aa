package evlenia;

/** A non-flowable operator that can hand out the same work as a flowable. */
public interface FuseToFlowable<T> {
    Publisher<T> fuseToFlowable();
}
