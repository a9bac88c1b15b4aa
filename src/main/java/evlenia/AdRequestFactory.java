/*
 * Holds a context and two ad network configs received by injection, and builds an AdRequest3 for
 * an ad unit id by handing all four values, unchecked, to AdRequest3.of.
 */
package evlenia;

import android.content.Context;

public class AdRequestFactory {
    public final Context context;
    public final AdNetworkConfig primaryConfig;
    public final AdNetworkConfig fallbackConfig;

    @Inject
    public AdRequestFactory(
            Context context,
            @Nullable AdNetworkConfig primaryConfig,
            @Optional AdNetworkConfig fallbackConfig
    ) {
        this.context = context;
        this.primaryConfig = primaryConfig;
        this.fallbackConfig = fallbackConfig;
    }

    public AdRequest3 create(String adUnitId) {
        return AdRequest3.of(context, primaryConfig, fallbackConfig, adUnitId);
    }
}
