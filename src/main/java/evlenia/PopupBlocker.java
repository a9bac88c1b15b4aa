/*
 * A public class with no members beyond Java's implicit default constructor.
 */
package evlenia;

public class PopupBlocker {
}
