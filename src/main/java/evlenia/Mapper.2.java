/*
 * Converts a source of T values into one non-null R.
 */
package evlenia;

public interface Mapper<T, R> {
    @NonNullRef
    R map(@NonNullRef ValueSource<T> input);
}
