/*
 * Supplies a fixed ad configuration that is always enabled and whose primary, secondary and
 * tertiary formats all report AdType.INTERSTITIAL, with the three ids read through
 * StringDecoder.decode.
 */
package evlenia;

/**
 * Configuration that reports the interstitial format.
 */
public final class InterstitialConfig4 extends AdConfigBase {
    @Override
    public @ReturnsNonNull String getPrimaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public @ReturnsNonNull String getExtraId() {
        return "";
    }

    @Override
    public @ReturnsNonNull AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        // Returns true unconditionally, so this method never lets a caller switch the
        // configuration off.
        return true;
    }

    @Override
    public @ReturnsNonNull AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public @ReturnsNonNull String getSecondaryId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public @ReturnsNonNull String getTertiaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public @ReturnsNonNull AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }
}
