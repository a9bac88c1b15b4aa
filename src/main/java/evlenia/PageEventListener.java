/*
 * Empty interface without methods; it serves only as a type.
 */
package evlenia;

public interface PageEventListener {
}
