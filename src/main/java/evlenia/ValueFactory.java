package evlenia;

/** An unscoped {@link ValueProvider}: each get() builds a new instance (Dagger's Factory, as DelegateProvider and ConfigFactory use it). */
public interface ValueFactory<T> extends ValueProvider<T> {
}
