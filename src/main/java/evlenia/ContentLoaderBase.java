/*
 * An abstract class with no members; subclasses inherit nothing from it.
 */
package evlenia;

public abstract class ContentLoaderBase {
}
