/*
 * Abstract BaseItem implementation with no members of its own, for subclasses to extend.
 */
package evlenia;

public abstract class ItemWrapper<E> implements BaseItem<E> {
}
