package evlenia;

import java.util.Comparator;

/** A comparator the Guava-style orderings (FunctionOrdering, CompoundOrdering, ToStringOrdering) extend. */
public abstract class Ordering<T> implements Comparator<T> {
}
