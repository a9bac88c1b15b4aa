/*
 * An interface with no methods, so it only marks implementing types.
 */
package evlenia;

public interface LegacyBuilder {
}
