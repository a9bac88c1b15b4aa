/*
 * An interface with no members that only marks the types implementing it.
 */
package evlenia;

public interface ViewMarker {
}
