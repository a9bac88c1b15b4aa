/*
 * Loads the ExceptionHandler2 implementations once, when the class is loaded, and keeps them in a
 * list shared by every caller. requireRegistered checks whether a handler is in that list, and
 * handleUncaught passes a throwable to the current thread's uncaught-exception handler.
 */
package evlenia;

import kotlin.sequences.SequencesKt;

import java.util.Collection;
import java.util.ServiceLoader;

/**
 * Collection of {@link ExceptionHandler2} instances found using a {@link java.util.ServiceLoader}.
 */
@SourceDebugInfo("SMAP\nCoroutineExceptionHandlerImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CoroutineExceptionHandlerImpl.kt\nkotlinx/coroutines/internal/CoroutineExceptionHandlerImplKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,50:1\n1#2:51\n*E\n")
public final class ExceptionHandlers {
    @NotNullable
    public static final Collection<ExceptionHandler2> handlers;

    /** Passes the exception to the current thread's uncaught exception handler. */
    public static final void handleUncaught(@NotNullable Throwable context) {
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler
                handler = currentThread.getUncaughtExceptionHandler();
        handler.uncaughtException(currentThread, context);
    }

    /** Throws if the given handler was not loaded via the ServiceLoader. */
    public static final void requireRegistered(@NotNullable ExceptionHandler2 exception) {
        // Membership uses Collection.contains, so the check follows the handler's equals, and a
        // handler not in the list gives 1, which triggers the throw.
        int exception2 = handlers.contains(exception) ? 0 : 1;
        if (exception2 != 0) {
            throw new IllegalStateException("Exception handler was not found via a ServiceLoader".
                    toString());
        }
    }

    @NotNullable
    public static final Collection<ExceptionHandler2> getHandlers() {
        return handlers;
    }

    static {
        // Runs once at class load, using ExceptionHandler2's own class loader: the ServiceLoader
        // iterator is wrapped as a Kotlin sequence and drained into a list, so every provider is
        // looked up before any method here runs.
        handlers = SequencesKt
                .toList
                        (
                                SequencesKt.asSequence(
                                    ServiceLoader
                                        .load(ExceptionHandler2.class,
                                        ExceptionHandler2.class.getClassLoader())
                                        .iterator()
                        )
                );
    }
}
