/*
 * An interface with no members, giving implementers a common type.
 */
package evlenia;

public interface PropertyOwner {
}
