/*
 * Interface with no members, serving only as a type.
 */
package evlenia;

public interface TypeBound2 {
}
