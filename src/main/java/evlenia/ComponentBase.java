/*
 * An empty abstract base type with no members; subclasses share only the type.
 */
package evlenia;

public abstract class ComponentBase {
}
