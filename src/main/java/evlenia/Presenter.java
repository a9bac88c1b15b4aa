/*
 * A generic interface over one type T that declares no methods.
 */
package evlenia;

public interface Presenter<T> {
}
