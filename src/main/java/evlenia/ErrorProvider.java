/*
 * Abstract base whose subclasses supply a Throwable through getError.
 */
package evlenia;

public abstract class ErrorProvider {
    public abstract Throwable getError();
}
