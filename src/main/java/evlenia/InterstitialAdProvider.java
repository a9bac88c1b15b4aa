package evlenia;

public final class InterstitialAdProvider extends AdConfigBase {

    @Override
    @Exposed
    public String getAdUnitId() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
    }

    @Override
    @Exposed
    public String getPlacementKey() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @Exposed
    public AdFormat getFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    @Exposed
    public AdFormat getBackupFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    @Exposed
    public String getBackupAdUnitId() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
    }

    @Override
    @Exposed
    public String getBackupPlacementKey() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
    }

    @Override
    @Exposed
    public AdFormat getRequestFormat() {
        return AdFormat.INTERSTITIAL;
    }
}
