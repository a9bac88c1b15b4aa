/*
 * Empty abstract class with no members of its own.
 */
package evlenia;

public abstract class BaseLabelSource {
}
