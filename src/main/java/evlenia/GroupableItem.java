/*
 * Interface with no members.
 */
package evlenia;

public interface GroupableItem {
}
