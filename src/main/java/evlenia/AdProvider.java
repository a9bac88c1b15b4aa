/*
 * Declares what an ad source must provide: a callback for when it has loaded, and a non-null
 * request builder for the ad.
 */
package evlenia;

import org.jetbrains.annotations.NotNull;

public interface AdProvider<T> {
    void onLoaded();

    @NotNull
    RequestBuilder<?> getAd();
}
