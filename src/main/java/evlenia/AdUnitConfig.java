package evlenia;

public final class AdUnitConfig extends AdConfigBase {

    @Override
    @NotNullable
    public String getAdUnitId() {
        return StringDecoder3.decode(new byte[]{},new byte[]{});
    }

    @Override
    @NotNullable
    public String getLabel() {
        return StringDecoder3.decode(new byte[]{},new byte[]{});
    }

    @Override
    @NotNullable
    public AdFormat getPrimaryType() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @NotNullable
    public AdFormat getDisplayType() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    @NotNullable
    public String getDescription() {
        return StringDecoder3.decode(new byte[]{},new byte[]{});
    }

    @Override
    @NotNullable
    public String getPlacement() {
        return StringDecoder3.decode(new byte[]{},new byte[]{});
    }

    @Override
    @NotNullable
    public AdFormat getAdType() {
        return AdFormat.INTERSTITIAL;
    }
}
