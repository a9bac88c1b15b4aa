package evlenia;

public interface LoadListener {

    void onLoaded(@NotNull Loadable entity);

    void onFailed(@NotNull Loadable entity, @NotNull LoadCallback3 errorCallback);
}
