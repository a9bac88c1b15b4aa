package evlenia;

public abstract class ItemWrapper<E> extends BaseItem<E> {
}
