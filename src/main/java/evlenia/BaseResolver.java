/*
 * An empty interface: it declares no methods, so implementing it requires nothing.
 */
package evlenia;

public interface BaseResolver {
}
