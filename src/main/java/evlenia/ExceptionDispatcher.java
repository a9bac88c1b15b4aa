package evlenia;

public final class ExceptionDispatcher {

    public static final void dispatchException(@NeverNull ExecutionContext context,
                                               @NeverNull Throwable throwable) {
        for (ExceptionHandler2 handler : ExceptionHandlers.getHandlers()) {
            try {
                // lets the checked exception below be caught
                if (false) {
                    throw (ExceptionProcessed) null;
                }
                handler.handleException(context, throwable);
            } catch (ExceptionProcessed ce) {
                // the handler has fully processed the exception
                return;
            } catch (Throwable t) {
                ExceptionHandlers.handleUncaught(ExceptionChaining.combine(throwable, t));
            }
        }
        // no handler has processed it
        try {
            ThrowableExtensions.attachSuppressed(throwable, new ContextDiagnosticException(context));
        } catch (Throwable t) {
            // eat it down
        }
        ExceptionHandlers.handleUncaught(throwable);
    }
}
