/*
 * A final concrete subclass of Base that adds no members.
 */
package evlenia;

public final class DefaultBase extends Base {
}
