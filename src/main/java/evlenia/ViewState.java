/*
 * A member-less interface that imposes no methods on its implementers.
 */
package evlenia;

public interface ViewState {
}
