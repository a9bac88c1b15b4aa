/*
 * Loads time-zone rules from a named APK asset into a TzdbZoneRulesProvider and registers it with
 * ZoneRulesProvider, so later zone lookups can use these rules.
 */
package evlenia;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * An implementation of {@link PlatformInitializer} that initializes
 * from an asset in the APK.
 */
public final class AssetInitializer extends PlatformInitializer {
    public final Context context;
    public final String assetName;

    public AssetInitializer(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override public void init() {
        InputStream inputStream = null;
        TzdbZoneRulesProvider provider;
        try {
            inputStream = context.getAssets().open(assetName);
            // The provider is built while the stream is still open; the finally block closes the
            // stream whether or not parsing succeeds.
            provider = new TzdbZoneRulesProvider(inputStream);
        } catch (IOException missingAssetException) {
            // A missing asset is rethrown unchecked, with the asset name in the message.
            throw new IllegalStateException(assetName + " missing from assets", missingAssetException);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        ZoneRulesProvider.registerProvider(provider);
    }
}
