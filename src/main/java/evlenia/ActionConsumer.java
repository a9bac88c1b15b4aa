/*
 * An empty generic interface: implementing it adds no methods to honour.
 */
package evlenia;

public interface ActionConsumer<T> {
}
