package evlenia;

import org.apache.http.util.Args;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 *
 * Reference to a {@link PoolEntry poolentry} based on a {@link
 * WeakReference weak reference}.
 */
@Deprecated
public class PooledEntryRef extends WeakReference<PoolEntry> {

    // Strong reference to the entry's resource
    public final Resource resource;


    public PooledEntryRef(final PoolEntry poolEntry,
                          final ReferenceQueue<Object> referenceQueue) {
      super(poolEntry , referenceQueue);
      // The null check can only run after super, which Java requires to come first; the resource
      // read below needs a non-null entry.
      Args.notNull(poolEntry, "Pool entry");
      // The resource is held strongly, so it stays reachable after the entry is cleared from the
      // weak reference.
      resource = poolEntry.getResource();
    }

    public final Resource getResource() {
        return resource;
    }
}
