/*
 * An empty interface; implementing it requires no methods at all.
 */
package evlenia;

public interface MoveEventType {
}
