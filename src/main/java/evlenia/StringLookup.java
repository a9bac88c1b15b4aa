/*
 * Generic lookup from a keyword string to a value of type I.
 */
package evlenia;

public interface StringLookup<I> {

    I lookup(String keyword);

}
