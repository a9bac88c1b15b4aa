/*
 * Empty interface; implementing it adds no methods to a class.
 */
package evlenia;

public interface BaseContract {
}
