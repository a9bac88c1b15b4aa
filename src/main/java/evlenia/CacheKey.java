/*
 * A marker interface with no methods, used only as a type.
 */
package evlenia;

public interface CacheKey {
}
