/*
 * A generic interface with no methods; its type parameter constrains nothing here.
 */
package evlenia;

public interface BitmapTarget<T> {
}
