/*
 * Declares a final class with no members, so it holds no constants.
 */
package evlenia;

public final class AdapterConstants {
}
