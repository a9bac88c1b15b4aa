/*
 * An empty interface; implementing it adds no methods to provide.
 */
package evlenia;

public interface MenuContext {
}
