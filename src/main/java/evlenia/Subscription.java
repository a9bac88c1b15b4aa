/*
 * Contract with two operations: cancel, and request n.
 */
package evlenia;

public interface Subscription {
    void cancel();

    void request(long n);
}
