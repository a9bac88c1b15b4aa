/*
 * An empty interface that declares no methods.
 */
package evlenia;

public interface SocketFactory {
}
