/*
 * A weak reference placed on the CleanupQueue's queue after its referent is cleared; it registers
 * with that queue on construction.
 */
package evlenia;

import java.lang.ref.WeakReference;

@InternalApi
@CollectionApi
public abstract class CleanupReference<T> extends WeakReference<T> implements Releasable {
   
    public CleanupReference(@IgnorableReturnMarker T referent, CleanupQueue queue) {
        super(referent, queue.queue);
        queue.register();
    }
}
