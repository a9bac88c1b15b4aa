package evlenia;

/** A source of items that its subscriber requests through a Subscription. */
public interface Publisher<T> {
    void subscribe(ValueObserver<? super T> subscriber);
}
