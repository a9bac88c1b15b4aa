/*
 * Gives AdConfigBase an interstitial placement whose primary, secondary, tertiary and extra ids
 * are each decoded by EncodedStrings.decode from two byte arrays. The three format getters all
 * return INTERSTITIAL, isEnabled is always true, and each getter except isEnabled is annotated
 * NotNull.
 */
package evlenia;

public final class InterstitialAdConfig9 extends AdConfigBase {
    @NotNull
    @Override
    public String getPrimaryId() {
        return EncodedStrings.decode(new byte[]{},
                new byte[]{});
    }

    @NotNull
    @Override
    public String getSecondaryId() {
        return EncodedStrings.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @NotNull
    @Override
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @NotNull
    @Override
    public String getTertiaryId() {
        return EncodedStrings.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public String getExtraId() {
        return EncodedStrings.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }
}
