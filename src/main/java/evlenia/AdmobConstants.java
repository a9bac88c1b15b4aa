/*
 * Reads the Google Mobile Ads SDK version as text.
 */
package evlenia;

import com.google.android.gms.ads.MobileAds;

public final class AdmobConstants {
    public static final String LOG_TAG = "Luna.AdmobConst";
    public static final String MOBILE_ADS_CLASS_NAME = "com.google.android.gms.ads.MobileAds";
    public static final String FALLBACK_VERSION = "";

    /**
     * Catching Throwable also covers linkage errors when the SDK classes are absent at runtime,
     * returning FALLBACK_VERSION instead.
     */
    public static String getVersion() {
        try {
            return MobileAds.getVersion().toString();
        } catch (Throwable e) {
            return FALLBACK_VERSION;
        }
    }
}
