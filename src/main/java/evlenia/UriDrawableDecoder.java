package evlenia;

public interface UriDrawableDecoder {
}
