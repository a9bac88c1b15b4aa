/*
 * Interface with no members, so any class may implement it without adding code.
 */
package evlenia;

public interface TransformResult {
}
