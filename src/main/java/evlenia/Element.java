/*
 * An interface with no members; it only serves as a type that classes may implement.
 */
package evlenia;

/**
 * Declares no methods, so implementing it adds no behavior, only the type.
 */
public interface Element {
}
