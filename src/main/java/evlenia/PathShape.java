/*
 * An interface that declares no methods or constants, usable as a type.
 */
package evlenia;

public interface PathShape {
}
