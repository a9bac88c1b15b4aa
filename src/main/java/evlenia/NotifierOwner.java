/*
 * An empty marker interface that asks implementers for no methods.
 */
package evlenia;

public interface NotifierOwner {
}
