/*
 * Supplies fixed ad-unit settings to AdConfigBase: the three formats are all INTERSTITIAL, the
 * enabled flag is constant, and the four identifiers are each produced by StringDecoder3.decode.
 */
package evlenia;

public final class AdUnitConfig extends AdConfigBase {

    @Override
    @NotNullable
    public String getPrimaryId() {
        return StringDecoder3.decode(new byte[]{},new byte[]{});
    }

    @Override
    @NotNullable
    public String getSecondaryId() {
        return StringDecoder3.decode(new byte[]{},new byte[]{});
    }

    @Override
    @NotNullable
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    /**
     * Returns true unconditionally, so callers reading this flag never see the unit as disabled.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @NotNullable
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @NotNullable
    public String getTertiaryId() {
        return StringDecoder3.decode(new byte[]{},new byte[]{});
    }

    @Override
    @NotNullable
    public String getExtraId() {
        return StringDecoder3.decode(new byte[]{},new byte[]{});
    }

    @Override
    @NotNullable
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }
}
