/*
 * Empty class declaring no fields or methods; only the default constructor exists.
 */
package evlenia;

public class Interval {
}
