package evlenia;

public final class InterstitialAdConfig extends AdConfigBase {
    @NotNull
    @Override
    public String getAdUnitId() {
        return EncodedStrings.decode(new byte[]{},
                new byte[]{});
    }

    @NotNull
    @Override
    public String getNetworkName() {
        return EncodedStrings.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public AdFormat getAdFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @NotNull
    @Override
    public AdFormat getFallbackFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @NotNull
    @Override
    public String getTitle() {
        return EncodedStrings.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public String getDescription() {
        return EncodedStrings.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public AdFormat getDefaultFormat() {
        return AdFormat.INTERSTITIAL;
    }
}
