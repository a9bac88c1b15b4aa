/*
 * Supplies a fixed ad configuration. The primary, secondary and tertiary formats are all
 * interstitial, the three unit ids come from StringDecoder, and isEnabled reports true with no
 * condition.
 */
package evlenia;

public final class InterstitialAdSpec2 extends AdConfigBase {

    @Override
    @ConfigProperty
    public String getExtraId() {
        return "";
    }

    @Override
    @ConfigProperty
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @ConfigProperty
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @ConfigProperty
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @ConfigProperty
    public AdType getTertiaryFormat() {
        // Follows getPrimaryFormat, so changing the primary format changes the tertiary one too.
        return getPrimaryFormat();
    }

    @Override
    @ConfigProperty
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @ConfigProperty
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
