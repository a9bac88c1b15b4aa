/*
 * Supplies the interstitial variant of AdConfigBase: all three format getters return
 * AdType.INTERSTITIAL and isEnabled is always true. Each of the four ID getters decodes its value
 * through StringDecoder on every call, so nothing is cached.
 */
package evlenia;

/** Configuration for the interstitial ad format. */
public final class InterstitialAdSpec extends AdConfigBase {
    @Override public @NeverNull String getPrimaryId() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull String getSecondaryId() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull AdType getPrimaryFormat() { return AdType.INTERSTITIAL; }
    @Override public boolean isEnabled() { return true; }
    @Override public @NeverNull AdType getSecondaryFormat() { return AdType.INTERSTITIAL; }
    @Override public @NeverNull String getTertiaryId() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull String getExtraId() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull AdType getTertiaryFormat() { return AdType.INTERSTITIAL; }
}
