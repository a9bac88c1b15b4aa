/*
 * Callback contract reporting a start, values, an end or an error.
 */
package evlenia;

public interface EventReporter {
    void logStart(String id);

    void logValue(String value, Object id);

    void logValues(String id, Object event, Object data);

    void logEnd(String id);

    void logError(String id);
}
