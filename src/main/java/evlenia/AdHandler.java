/*
 * Reports one ScanCategory as loaded, or failed with a LoadCallback3.
 */
package evlenia;

public interface AdHandler {

    void onLoaded(@NotNull ScanCategory entity);

    void onFailed(@NotNull ScanCategory entity, @NotNull LoadCallback3 errorCallback);
}
