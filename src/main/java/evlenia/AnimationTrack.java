/*
 * Marker interface with two type parameters and no members.
 */
package evlenia;

public interface AnimationTrack<T1, T2> {
}
