/*
 * Declares an empty final class with no members of its own.
 */
package evlenia;

public final class Placeholder2 {
}
