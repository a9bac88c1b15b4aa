/*
 * An empty interface that declares nothing, so implementers owe no methods.
 */
package evlenia;

public interface MenuEntry {
}
