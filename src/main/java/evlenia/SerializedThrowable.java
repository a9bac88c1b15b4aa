/*
 * Captures a throwable's localized message, class name and filtered stack trace into final fields.
 * It copies the cause chain recursively, so each cause becomes its own object.
 */
package evlenia;

public class SerializedThrowable {
    public final SerializedThrowable cause;
    public final String className;
    public final String message;
    
    public final StackTraceElement[] stackTrace;
    
    public SerializedThrowable(Throwable throwable, StackTraceFilter stackTraceFilter) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = stackTraceFilter.filterStackTrace(throwable.getStackTrace());
        
        Throwable cause = throwable.getCause();
        // The recursion stops at the first throwable without a cause, and that object's cause
        // field is null.
        this.cause = cause != null ? new SerializedThrowable(cause, stackTraceFilter) : null;
    }
}
