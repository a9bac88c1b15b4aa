package evlenia;

import java.util.List;

public class RetryingLoader extends AdNetworkConfig {
    public static final String DECODED_CONSTANT;

    static {
        byte[] encoded = {42, 11, 8, 31, 72, 54, 15, 25, 14, 59, 5, 14, 11, 46, 9, 17, 10};
        DECODED_CONSTANT = StringDecoders.decoder.decode(encoded, new byte[]{102, 126});
    }

    /**
     * Returns true only when a load was started. Loads run only while the resolved key is in
     * AppPreferences; success removes the key, and failure re-adds it and tries again.
     */
    public final boolean loadWithRetry(int n, String string) {
        String string2 = ConfigCache.getInstance().getFirstValue(string);
        if (!AppPreferences.contains(BrowserApp.getContext(), string2)) return false;
        // priority caps the attempts: with priority 3, attempts 0, 1 and 2 run, then the chain
        // stops.
        if (n >= this.priority) return false;
        if (!InterstitialAdManager.getInstance().validate(string, null)) {
            return false;
        }
        RewardedAd rewardedAd = new RewardedAd.RewardedAdBuilder(BrowserApp.getContext(), string).setSettings(new AdRequestInfo.Builder().build()).build();
        rewardedAd.setListener(new BrowserListener(){

            @Override
            public void onFailed(String failedId, LoadError adError) {
                AppPreferences.setBoolean(BrowserApp.getContext(), string2, true);
                // The retry starts from the listener, so each attempt begins only after the
                // previous one failed.
                RetryingLoader.retry(RetryingLoader.this, n + 1, string);
            }

            @Override
            public void onLoaded(String loadedId) {
                AppPreferences.remove(BrowserApp.getContext(), string2);
            }
        });
        rewardedAd.load();
        return true;
    }

    public RetryingLoader(int n, List<String> list) {
        super(n, list);
    }

    @Override
    public boolean isReady() {
        boolean bl = false;
        // Every network is tried, even after a success; true if at least one load started.
        for (String string : this.networkNames) {
            if (!this.loadWithRetry(0, string)) continue;
            bl = true;
        }
        return bl;
    }

    // Used by the load listener to start the next attempt.
    public static boolean retry(RetryingLoader loader, int attempt, String adUnitId) {
        return loader.loadWithRetry(attempt, adUnitId);
    }
}
