/*
 * An interface declaring no methods, so any class can implement it without adding code.
 */
package evlenia;

public interface BatchAdListener {
}
