package evlenia;

/** The observer of a Single under its other name (see Observer2). */
public interface SingleObserver<T> extends Observer2<T> {
}
