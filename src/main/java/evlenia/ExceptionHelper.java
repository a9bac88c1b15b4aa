/*
 * Turns any throwable into something an operator can throw unchecked, and keeps one error slot per
 * operator in an AtomicReference: addThrowable merges errors into it until terminate swaps in
 * TERMINATED, after which adds fail.
 */
package evlenia;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Error helpers of the reactive operators: wrapping checked errors and collecting several into one. */
public final class ExceptionHelper {
    /** Marks an error holder that was terminated. */
    public static final Throwable TERMINATED = new Throwable("No further exceptions");

    private ExceptionHelper() {
    }

    /**
     * Errors are rethrown at once and RuntimeExceptions come back as they are; any other throwable
     * is wrapped in a new RuntimeException for the caller to throw.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }

    public static String timeoutMessage(long timeout, TimeUnit unit) {
        return "The source did not signal an event for " + timeout + " " + unit.toString().toLowerCase()
                + " and has been terminated.";
    }

    /**
     * The first error is stored as is; a later one becomes a "Multiple exceptions" holder with the
     * old and new errors suppressed, so a third nests the previous holder. A lost compareAndSet
     * race retries the loop.
     */
    public static boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        for (;;) {
            Throwable current = field.get();
            if (current == TERMINATED) {
                return false;
            }
            Throwable update;
            if (current == null) {
                update = exception;
            } else {
                update = new RuntimeException("Multiple exceptions");
                update.addSuppressed(current);
                update.addSuppressed(exception);
            }
            if (field.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /**
     * Returns what the slot held before termination: null if it held no error, or TERMINATED if it
     * was already terminated, so only one call gets the real errors.
     */
    public static Throwable terminate(AtomicReference<Throwable> field) {
        Throwable current = field.get();
        if (current != TERMINATED) {
            current = field.getAndSet(TERMINATED);
        }
        return current;
    }
}
