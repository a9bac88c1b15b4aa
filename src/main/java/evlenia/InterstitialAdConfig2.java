package evlenia;

public final class InterstitialAdConfig2 extends AdConfigBase {
    @Override
    @eterosb
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @eterosb
    public String getExtraId() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @eterosb
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @eterosb
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @eterosb
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @eterosb
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @eterosb
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
