/*
 * A concrete class with no members, so its instances carry only their identity.
 */
package evlenia;

public class ListEntry {
}
