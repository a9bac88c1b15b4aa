/*
 * An interface with no methods, used only as a type marker.
 */
package evlenia;

public interface LookupEntry {
}
