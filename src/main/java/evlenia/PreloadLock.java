/*
 * A plain class with no fields or methods besides its default constructor.
 */
package evlenia;

public class PreloadLock {
}
