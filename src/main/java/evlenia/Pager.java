/*
 * A generic interface over one type parameter T that declares no members.
 */
package evlenia;

public interface Pager<T> {
}
