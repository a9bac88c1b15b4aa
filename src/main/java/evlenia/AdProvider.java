package evlenia;

public interface AdProvider<T> {
    void onLoaded();

    @eterosb
    RequestBuilder<?> getAd();
}
