/*
 * Returns the Google Mobile Ads SDK version as text, or an empty string when the lookup throws.
 */
package evlenia;

import com.google.android.gms.ads.MobileAds;

/**
 * Содержит информацию о версии рекламной SDK.
 */
public final class AdsVersionInfo {

	public static final String ENCRYPTED_PART_2 = ByteStrings.decode(new byte[]{}, new byte[]{});
	public static final String ENCRYPTED_PART_1 = ByteStrings.decode(new byte[]{}, new byte[]{});
	public static final String ENCRYPTED_PART_3 = ByteStrings.decode(new byte[]{}, new byte[]{});
	public static final String ENCRYPTED_PART_4 = ByteStrings.decode(new byte[]{}, new byte[]{});

	public static String getAdsVersion() {
		// Catching Throwable also covers errors such as missing classes, not just exceptions.
		try {
			return MobileAds.getVersion().toString();
		} catch (final Throwable ignored) {
			return "";
		}
	}

}
