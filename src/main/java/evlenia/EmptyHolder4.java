/*
 * A class with no members; only its default constructor exists.
 */
package evlenia;

/**
 * Declares nothing, so instances carry no state or behavior.
 */
public class EmptyHolder4 {
}
