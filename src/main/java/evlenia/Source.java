package evlenia;

/** A source of values: the base ItemSource and the providers name. */
public interface Source<T> {
}
