/*
 * An interface with no methods, used only as a type that classes can implement.
 */
package evlenia;

public interface LegacyMenu {
}
