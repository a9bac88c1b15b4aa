/*
 * Supplies a Pager over elements of type T, plus a count.
 */
package evlenia;

public interface PagerProvider<T> {

    Pager<T> getPager();

    int getCount();
}
