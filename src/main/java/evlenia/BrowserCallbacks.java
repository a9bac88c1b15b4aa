/*
 * Declares no members of its own and only inherits those of MessageSource.
 */
package evlenia;

public interface BrowserCallbacks extends MessageSource {
}
