/*
 * Configures an interstitial placement whose four ids, primary, secondary, tertiary and extra, all
 * come from StringDecoder.decode called with two byte arrays. Each format getter returns
 * INTERSTITIAL, isEnabled always returns true, and every getter but isEnabled carries ApiMarker.
 */
package evlenia;

public final class InterstitialAdConfig8 extends AdConfigBase {

    @ApiMarker
    @Override
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
    @ApiMarker
    @Override
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    @ApiMarker
    @Override
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }
    @Override
    public boolean isEnabled() {
        return true;
    }

    @ApiMarker
    @Override
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @ApiMarker
    @Override
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @ApiMarker
    @Override
    public String getExtraId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @ApiMarker
    @Override
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }
}
