/*
 * Empty interface: no methods to implement, only the type itself.
 */
package evlenia;

public interface SetItem {
}
