/*
 * Final subclass of PlaceholderBase that adds nothing of its own.
 */
package evlenia;

public final class DefaultPlaceholder extends PlaceholderBase {
}
