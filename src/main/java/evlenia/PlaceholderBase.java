/*
 * An abstract, memberless class that can only be used through a subclass.
 */
package evlenia;

public abstract class PlaceholderBase {
}
