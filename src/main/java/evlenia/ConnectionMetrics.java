/*
 * An HttpConnectionMetrics with no members of its own; it is a name for that type.
 */
package evlenia;

public interface ConnectionMetrics extends org.apache.http.HttpConnectionMetrics {
}
