package evlenia;

/** A source of any number of items followed by completion or an error. */
public interface ObservableSource<T> {
    void subscribe(Observer4<? super T> observer);
}
