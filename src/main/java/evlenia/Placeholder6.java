/*
 * Empty final class with no members and no behaviour.
 */
package evlenia;

public final class Placeholder6 {
}
