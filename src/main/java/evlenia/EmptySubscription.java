package evlenia;

/** A subscription with nothing behind it, handed to a subscriber that at once gets an error or the end. */
public enum EmptySubscription implements Subscription {
    INSTANCE;

    public static void error(Throwable e, ValueObserver<?> s) {
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }

    @Override
    public void request(long n) {
        SubscriptionHelper.validate(n);
    }

    @Override
    public void cancel() {
    }
}
