/*
 * Runs a close action at most once and returns itself to its ResourcePool on close; lock guards
 * the closed flag and both references.
 */
package evlenia;

import java.io.Closeable;

public class CloseOnce implements Closeable {
    public ResourcePool source;
    public Runnable closeAction;
    public boolean closed;
    public final Object lock = new Object();

    public CloseOnce(ResourcePool source, Runnable closeAction)
    {
        this.source = source;
        this.closeAction = closeAction;
    }

    @Override
    public void close()
    {
        // A repeat call returns early, so release happens only once, and both references are then
        // cleared.
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            source.release(this);
            source = null;
            closeAction = null;
        }
    }

    /**
     * Invokes the close action that has been previously registered.
     * 
     * @throws IllegalStateException if this object is already closed
     */
    public void runAndClose()
    {
        synchronized (lock) {
            checkNotClosed();
            // If the action throws, close is skipped and the object stays open. close takes lock
            // again, which Java allows for the thread that already holds it.
            closeAction.run();
            close();
        }
    }

    public final void checkNotClosed()
    {
        if (closed) {
            throw new IllegalStateException("Object already closed");
        }
    }
}
