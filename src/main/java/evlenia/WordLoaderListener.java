/*
 * Declares WordLoaderListener, which adds nothing to what BaseListener declares.
 */
package evlenia;

public interface WordLoaderListener extends BaseListener {
}
