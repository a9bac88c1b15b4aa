/*
 * Declares an empty class with no fields or methods.
 */
package evlenia;

public class UnusedMarker {

}
