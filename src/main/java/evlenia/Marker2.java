/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package evlenia;

public interface Marker2 {
}
