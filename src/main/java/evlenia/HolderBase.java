/*
 * Public class with no members beyond its implicit constructor.
 */
package evlenia;

public class HolderBase {
}
