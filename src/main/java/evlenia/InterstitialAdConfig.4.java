package evlenia;

public final class InterstitialAdConfig extends AdConfigBase {

    @ApiMarker
    @Override
    public String getPlacementId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
    @ApiMarker
    @Override
    public String getAdUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    @ApiMarker
    @Override
    public AdFormat getAdFormat() {
        return AdFormat.INTERSTITIAL;
    }
    @Override
    public boolean isFullScreen() {
        return true;
    }

    @ApiMarker
    @Override
    public AdFormat getRequestFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @ApiMarker
    @Override
    public String getNetworkName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @ApiMarker
    @Override
    public String getAdKey() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @ApiMarker
    @Override
    public AdFormat getDisplayFormat() {
        return AdFormat.INTERSTITIAL;
    }
}
