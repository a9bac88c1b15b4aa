package evlenia;

/** An operator that tells the single source it stands over. */
public interface HasSource<T> {
    SingleSource<T> source();
}
