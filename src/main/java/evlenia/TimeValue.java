/*
 * Marker interface with no members, so implementors gain no behaviour.
 */
package evlenia;

public interface TimeValue {
}
