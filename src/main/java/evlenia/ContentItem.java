/*
 * An empty interface with no methods, usable only as a type marker.
 */
package evlenia;

public interface ContentItem {
}
