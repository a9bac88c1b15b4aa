package evlenia;

public interface Mapper2<T, U> {
    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    U apply(T t);

}
