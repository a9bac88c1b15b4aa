/*
 * Ad configuration that reports itself as always enabled and uses the interstitial format in all
 * three format slots. The primary, secondary and tertiary ids are each produced by
 * toInterstitial.decode, and the extra id is a constant.
 */
package evlenia;

import androidx.annotation.NonNull;

public final class InterstitialAdConfig3 extends AdConfigBase {
    @Override
    @NonNull
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        // No runtime condition is checked, so callers always treat this configuration as active.
        return true;
    }

    @Override
    @NonNull
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @NonNull
    public String getPrimaryId() {
        return toInterstitial.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    @NonNull
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @NonNull
    public String getSecondaryId() {
        return toInterstitial.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public String getTertiaryId() {
        return toInterstitial.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public String getExtraId() {
        return "";
    }

    public InterstitialAdConfig3() {
    }
}
