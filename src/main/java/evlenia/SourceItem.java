/*
 * An empty interface with no methods for implementers to provide.
 */
package evlenia;

public interface SourceItem {
}
