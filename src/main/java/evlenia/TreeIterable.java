package evlenia;

public interface TreeIterable<T> {
}
