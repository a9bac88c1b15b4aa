/*
 * Two orders a traversal may take; the constants carry no state.
 */
package evlenia;

public enum TraversalOrder {
    TOP_DOWN,
    BOTTOM_UP;

    TraversalOrder() {
    }
}
