/*
 * Redeclares the inherited onSubscribe so that its Subscription parameter carries @CheckResult2.
 */
package evlenia;

public interface ReactiveSubscriber<T> extends ValueObserver<T> {

    @Override
    void onSubscribe(@CheckResult2 Subscription subscription);
}
