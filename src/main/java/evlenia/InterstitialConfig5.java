/*
 * Fixed ad configuration that reports itself enabled and assigns the interstitial format to its
 * primary, secondary and tertiary slots, each paired with an ID produced by StringDecoder.
 */
package evlenia;

import androidx.annotation.NonNull;

public final class InterstitialConfig5 extends AdConfigBase {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @NonNull
    @Override
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NonNull
    @Override
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @NonNull
    @Override
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NonNull
    @Override
    public AdType getSecondaryFormat() { return AdType.INTERSTITIAL; }

    @NonNull
    @Override
    public String getTertiaryId() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    @NonNull
    @Override
    public AdType getTertiaryFormat() { return AdType.INTERSTITIAL; }

    /**
     * Only the extra ID skips the decoder and is a literal empty string.
     */
    @NonNull
    @Override
    public String getExtraId() { return ""; }

}
