/*
 * Mirrors PrimaryAdConfig. It supplies four ad unit ids, each decoded from a pair of byte arrays
 * by StringDecoder.decode, sets the primary, secondary and tertiary formats to native, and reports
 * itself enabled unconditionally.
 */
package evlenia;

public final class SecondaryAdConfig extends AdConfigBase {

    @NeverNull
    @Override
    public String getExtraId() {
        // The value is rebuilt on every call, because no field holds it.
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @NeverNull
    @Override
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @NeverNull
    @Override
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @NeverNull
    @Override
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @NeverNull
    @Override
    public AdType getPrimaryFormat() {
        return AdType.NATIVE;
    }

    @NeverNull
    @Override
    public AdType getSecondaryFormat() {
        return AdType.NATIVE;
    }

    @NeverNull
    @Override
    public AdType getTertiaryFormat() {
        return AdType.NATIVE;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
