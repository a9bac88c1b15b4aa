/*
 * An empty generic interface; T is declared but constrains nothing.
 */
package evlenia;

public interface MessageWriterContract<T> {
}
