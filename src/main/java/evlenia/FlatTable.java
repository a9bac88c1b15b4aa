/*
 * A public class with no fields or methods.
 */
package evlenia;

public class FlatTable {
}
