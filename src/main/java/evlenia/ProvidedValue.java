/*
 * An interface that declares no methods or constants at all.
 */
package evlenia;

public interface ProvidedValue {
}
