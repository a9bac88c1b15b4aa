/*
 * An interface with no methods or constants that implementers must provide.
 */
package evlenia;

public interface PayloadEncoder {
}
