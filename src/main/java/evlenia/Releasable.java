package evlenia;

/** A reference whose referent was collected: CleanupQueue calls release() once for it. */
public interface Releasable {
    void release();
}
