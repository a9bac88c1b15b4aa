/*
 * If the garbage collector finalizes this object while it still holds a referent and Executors3
 * has a handler, the handler receives the referent with a FinalizedValue carrying its tag; clear()
 * prevents that.
 */
package evlenia;

public class CleanupReference {
    public Executors3<?> referent;

    public CleanupReference(Executors3<?> referent) {
        this.referent = referent;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            Executors3<?> referent = this.referent;
            if (referent != null) {
                Executors3.Callback callback = Executors3.getHandler();
                if (callback != null) {
                    callback.enqueue(referent, new FinalizedValue(referent.getTag()));
                }
            }

        } finally {
            // Kept in finally so Object.finalize still runs if enqueue throws.
            super.finalize();
        }
    }

    public void clear() {
        this.referent = null;
    }
}
