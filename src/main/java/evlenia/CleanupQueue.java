package evlenia;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

/** The queue CleanupReference registers with: each register() releases the references whose referents were collected. */
public class CleanupQueue {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public void register() {
        Reference<?> reference;
        while ((reference = queue.poll()) != null) {
            reference.clear();
            ((Releasable) reference).release();
        }
    }
}
