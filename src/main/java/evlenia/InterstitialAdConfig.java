package evlenia;

public final class InterstitialAdConfig extends AdConfigBase {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @NotNull
    @Override
    public String getAdUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    @NotNull
    @Override
    public String getPlacementKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public String getSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public String getNetworkName() {
        return "";
    }

    @NotNull
    @Override
    public AdType getDefaultAdType() {
        return AdType.INTERSTITIAL;
    }

    @NotNull
    @Override
    public AdType getFallbackType() {
        return AdType.INTERSTITIAL;
    }
}
