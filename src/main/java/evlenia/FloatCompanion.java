/*
 * An interface with no methods or constants.
 */
package evlenia;

public interface FloatCompanion {
}
