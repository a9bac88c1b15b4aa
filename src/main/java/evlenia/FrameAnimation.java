/*
 * Generic interface with two type parameters and no members.
 */
package evlenia;

public interface FrameAnimation<K, A> {
}
