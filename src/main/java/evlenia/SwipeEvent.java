package evlenia;

/**
 * Empty interface with no methods; implementing it adds no behaviour.
 */
public interface SwipeEvent {
}
