/*
 * Ad configuration that reports itself enabled and gives the interstitial format for its primary,
 * secondary and tertiary slots, with each identifier produced by StringDecoder.decode from byte
 * arrays.
 */
package evlenia;

public final class InterstitialAdProvider extends AdConfigBase {

    @Override
    @Exposed
    public String getPrimaryId() {
        // Each identifier getter decodes again on every call; no result is cached.
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
    }

    @Override
    @Exposed
    public String getSecondaryId() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
    }

    @Override
    public boolean isEnabled() {
        // Hard-coded to true, so this configuration cannot be switched off through this method.
        return true;
    }

    @Override
    @Exposed
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @Exposed
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @Exposed
    public String getTertiaryId() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
    }

    @Override
    @Exposed
    public String getExtraId() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
    }

    @Override
    @Exposed
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }
}
