/*
 * A class with no fields or methods of its own.
 */
package evlenia;

public class DataRequest {
}
