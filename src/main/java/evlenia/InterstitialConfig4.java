package evlenia;

/**
 * Configuration that reports the interstitial format.
 */
public final class InterstitialConfig4 extends AdConfigBase {
    @Override
    public @ReturnsNonNull String getTitle() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public @ReturnsNonNull String getDescription() {
        return "";
    }

    @Override
    public @ReturnsNonNull AdFormat getAdType() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public @ReturnsNonNull AdFormat getFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    public @ReturnsNonNull String getUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public @ReturnsNonNull String getSource() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public @ReturnsNonNull AdFormat getPlacement() {
        return AdFormat.INTERSTITIAL;
    }
}
