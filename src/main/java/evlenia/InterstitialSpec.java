/*
 * Ad configuration that fixes all three formats to INTERSTITIAL and reports itself as always
 * enabled. The primary, secondary and tertiary ids come from StringDecoder.decode, and the extra
 * id is blank.
 */
package evlenia;

public final class InterstitialSpec  extends AdConfigBase {


    @Override
    @NotNull
    public String getPrimaryId() {
        // The decoder runs again on every call; nothing is cached here.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNull
    public String getExtraId() {
        // Returns an empty string rather than null to honour the @NotNull contract.
        return "";
    }

    @Override
    @NotNull
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        // Hard-wired to true, so callers cannot switch this configuration off.
        return true;
    }

    @Override
    @NotNull
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @NotNull
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNull
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNull
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }


}
