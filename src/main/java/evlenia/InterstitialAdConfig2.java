/*
 * Supplies fixed settings for an interstitial ad slot: it is always enabled, uses the interstitial
 * format for the primary, secondary and tertiary entries, and returns an empty extra id.
 */
package evlenia;

import org.jetbrains.annotations.NotNull;

public final class InterstitialAdConfig2 extends AdConfigBase {
    @Override
    @NotNull
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNull
    public String getExtraId() {
        return "";
    }

    /**
     * Returns true on every call; nothing in this class switches the slot off.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * All three format getters return INTERSTITIAL, so the same format is used whichever id is
     * chosen.
     */
    @Override
    @NotNull
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @NotNull
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @NotNull
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @NotNull
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNull
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
