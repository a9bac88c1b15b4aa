package evlenia;

/** A source of one value or an error. */
public interface SingleSource<T> {
    void subscribe(Observer2<? super T> observer);
}
