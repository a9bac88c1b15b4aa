package evlenia;

public interface Provider<T> {
    Task<T> get();
}
