/*
 * An abstract class with no members, so only its subclasses can be instantiated.
 */
package evlenia;

public abstract class PayloadBase {
}
