/*
 * An interface with no members, so it works purely as a type marker.
 */
package evlenia;

public interface Waitable {
}
