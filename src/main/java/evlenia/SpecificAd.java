/*
 * An empty interface declaring no methods.
 */
package evlenia;

public interface SpecificAd {
}
