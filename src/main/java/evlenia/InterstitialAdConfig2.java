package evlenia;

public final class InterstitialAdConfig2 extends AdConfigBase {
    @Override
    @eterosb
    public String getAdUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @eterosb
    public String getLabel() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @eterosb
    public AdFormat getFallbackFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    @eterosb
    public AdFormat getSecondaryFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    @eterosb
    public AdFormat getAdFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    @eterosb
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @eterosb
    public String getPlacementId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
