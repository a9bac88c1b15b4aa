package evlenia;

/**
 * @param <T> The type of data returned by {@link #fetch(int)}.
 */
public interface Fetcher<T> {

    @NonNull2
    T fetch(int priority) throws Exception;

}
