package evlenia;

public interface f1<T> extends h1<T> {
    @Override
    @ssbrbrbob
    T poll();
}
