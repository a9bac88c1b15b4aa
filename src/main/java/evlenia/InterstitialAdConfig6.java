/*
 * Supplies a fixed ad configuration to AdConfigBase. It always reports itself enabled, the
 * primary, secondary and tertiary formats are all AdType.INTERSTITIAL, and each id getter returns
 * whatever StringDecoder.decode produces from its pair of byte arrays.
 */
package evlenia;

public final class InterstitialAdConfig6 extends AdConfigBase {

    @Override
    @ReturnsNonNull
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @ReturnsNonNull
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @ReturnsNonNull
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @ReturnsNonNull
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        // Returns true unconditionally, with no check of any setting.
        return true;
    }

    @Override
    @ReturnsNonNull
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @ReturnsNonNull
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @ReturnsNonNull
    public String getExtraId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
