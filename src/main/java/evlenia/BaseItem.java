/*
 * Generic interface with no methods; E appears in no member.
 */
package evlenia;

public interface BaseItem<E> {
}
