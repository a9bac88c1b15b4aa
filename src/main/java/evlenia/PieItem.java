/*
 * An interface with no members, giving implementing classes one shared type.
 */
package evlenia;

public interface PieItem {
}
