package evlenia;

public interface WordLoaderListener {
}
