package evlenia;

/** A provider that can be linked to another one later (ForwardingProvider, Dagger's delegate factory). */
public interface LinkedProvider<T> extends ValueProvider<T> {
}
