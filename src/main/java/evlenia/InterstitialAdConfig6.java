package evlenia;

public final class InterstitialAdConfig6 extends AdConfigBase {

    @Override
    @ReturnsNonNull
    public String getAdUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @ReturnsNonNull
    public AdFormat getFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    @ReturnsNonNull
    public String getPlacementId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @ReturnsNonNull
    public AdFormat getAdFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @ReturnsNonNull
    public AdFormat getFallbackFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    @ReturnsNonNull
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @ReturnsNonNull
    public String getNetworkKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
