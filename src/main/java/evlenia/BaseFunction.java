/*
 * Generic interface with no methods; T appears in no member.
 */
package evlenia;

public interface BaseFunction<T> {
}
