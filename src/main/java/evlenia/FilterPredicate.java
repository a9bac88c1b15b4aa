package evlenia;

/** The test an item must pass in the reactive filter operators. */
public interface FilterPredicate<T> {
    boolean test(T t) throws Exception;
}
