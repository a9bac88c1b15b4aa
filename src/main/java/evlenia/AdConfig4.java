package evlenia;

/**
 * The ad settings: whether ads run, which placements are on, and how the full-screen manager uses
 * its cache (the "under inter" spare ad, fallbacks, the interval and daily count of cached shows).
 * Values come from the app config (AppManager), under the keys below.
 */
public final class AdConfig4 {
    public static final AdConfig4 instance = new AdConfig4();

    public static AdConfig4 getInstance() {
        return instance;
    }

    public boolean isAdsEnabled() {
        return AppManager.getInstance().adEnabled && !AppManager.adsDisabled;
    }

    public boolean isAllowed(String placementId) {
        return AppManager.getInstance().getFlag("ad_unit_" + placementId, true);
    }

    // Whether this native slot shows its ad in the banner layout rather than the native one.
    public boolean isBannerLayout(String placementId) {
        return AppManager.getInstance().getFlag("ad_banner_layout_" + placementId, false);
    }

    public boolean isOfflineMode() {
        return AppManager.getInstance().getFlag("ad_offline_mode", false);
    }

    public boolean isUnderInterEnabled() {
        return AppManager.getInstance().getFlag("ad_under_inter", false);
    }

    public boolean isPreloadEnabled() {
        return AppManager.getInstance().getFlag("ad_preload", true);
    }

    public boolean isFallbackEnabled() {
        return AppManager.getInstance().getFlag("ad_fallback", false);
    }

    public boolean isLoadFallbackEnabled() {
        return AppManager.getInstance().getFlag("ad_load_fallback", false);
    }

    public boolean isPriorityFirst() {
        return AppManager.getInstance().getFlag("ad_priority_first", false);
    }

    public boolean shouldDelayDestroy() {
        return AppManager.getInstance().getFlag("ad_delay_destroy", false);
    }

    public long getIntervalMs() {
        return AppManager.getInstance().getInt2("ad_cache_show_interval_seconds", 30) * 1000L;
    }

    public long getMaxShowCount() {
        return AppManager.getInstance().getInt2("ad_cache_show_max_per_day", 10);
    }

    public String getIdentifier() {
        return AppManager.getInstance().getStringValue("ad_identifier", "");
    }

    // Bigo's "host_rules" extra at its start (MaxInitManager.initBigoSdk): none unless configured.
    public String getHostRules() {
        return AppManager.getInstance().getStringValue("ad_host_rules", "");
    }

    // AdEventReporter's settings (JSON: on/off and the sampling percentages of its event groups).
    public String getAdReportConfig() {
        return AppManager.getInstance().getStringValue("ad_report_config", "");
    }

    // The switches of each ad format (no key names them in the code: every format is on) and the
    // suffix of the cached config keys (none).
    public boolean isRewardEnabled() {
        return true;
    }

    public boolean isInterstitialEnabled() {
        return true;
    }

    public boolean isManagerEnabled() {
        return true;
    }

    public boolean isBannerEnabled() {
        return true;
    }

    public boolean isFourEnabled() {
        return true;
    }

    public boolean isVideoEnabled() {
        return true;
    }

    public boolean isNativeEnabled() {
        return true;
    }

    public boolean isSplashEnabled() {
        return true;
    }

    public boolean isAdEnabled() {
        return true;
    }

    // How far past the screen an ad image may reach before ImageUtils/ImageScaler shrink it (no key names it:
    // the screen itself).
    public double getScale() {
        return 1;
    }

    public String getKey() {
        return "";
    }

    public boolean isOnline() {
        return NetworkUtils.isConnected(BrowserApp.getContext());
    }
}
