package evlenia;

/** The request builder an AdProvider gives (ApiCall's type; AdProvider.getAd names no member of it). */
public interface RequestBuilder<T> {
}
