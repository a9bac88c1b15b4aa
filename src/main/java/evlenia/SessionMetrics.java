/*
 * An empty interface that declares no methods for implementers to provide.
 */
package evlenia;

public interface SessionMetrics {
}
