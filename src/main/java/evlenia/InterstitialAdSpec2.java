package evlenia;

public final class InterstitialAdSpec2 extends AdConfigBase {

    @Override
    @ConfigProperty
    public String getBackupAdUnitId() {
        return "";
    }

    @Override
    @ConfigProperty
    public String getAdUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @ConfigProperty
    public AdFormat getFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    @ConfigProperty
    public AdFormat getRequestFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    @ConfigProperty
    public AdFormat getDisplayFormat() {
        return getFormat();
    }

    @Override
    @ConfigProperty
    public String getProviderName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @ConfigProperty
    public String getPlacementName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
