/*
 * Ad slot configuration that is always enabled and uses the interstitial format for all three
 * slots. Each id is obtained from StringDecoder, except the extra id, which is an empty string.
 */
package evlenia;

public final class InterstitialAdConfig extends AdConfigBase {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @NotNull
    @Override
    public String getPrimaryId() {
        // Decoded again on every call; nothing is cached.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @NotNull
    @Override
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public String getExtraId() {
        return "";
    }

    @NotNull
    @Override
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @NotNull
    @Override
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }
}
