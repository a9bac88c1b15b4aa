package evlenia;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} whose {@code call} declares no checked exceptions.
 */
public interface ResultCallable<T> extends Callable<T> {
    /**
     * Computes a result.
     *
     * @return computed result
     */
    @Override
    T call();
}
