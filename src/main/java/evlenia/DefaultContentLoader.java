/*
 * Concrete final subclass of ContentLoaderBase that adds nothing of its own.
 */
package evlenia;

public final class DefaultContentLoader extends ContentLoaderBase {
}
