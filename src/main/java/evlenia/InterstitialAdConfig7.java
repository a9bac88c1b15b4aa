/*
 * Defines an interstitial placement that isEnabled always reports as on. Primary, secondary and
 * tertiary ids come from StringDecoder.decode, each given two byte arrays, and getExtraId returns
 * the empty string literal without decoding. Every format getter returns INTERSTITIAL, and each
 * getter except isEnabled is marked NonNullReturn.
 */
package evlenia;

public final class InterstitialAdConfig7 extends AdConfigBase{

    @Override
    @NonNullReturn
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[] {});
    }

    @Override
    @NonNullReturn
    public String getExtraId() {
        return "";
    }

    @Override
    @NonNullReturn
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @NonNullReturn
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @NonNullReturn
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{  }, new byte[] {});
    }

    @Override
    @NonNullReturn
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{
                
        },new byte[] {
                
        });
    }

    @Override
    @NonNullReturn
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }
}
