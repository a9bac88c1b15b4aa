package evlenia;

/** Configuration for the interstitial ad format. */
public final class InterstitialAdSpec extends AdConfigBase {
    @Override public @NeverNull String getHeadline() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull String getDescription() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull AdFormat getFormat() { return AdFormat.INTERSTITIAL; }
    @Override public boolean isSupported() { return true; }
    @Override public @NeverNull AdFormat getPrimaryFormat() { return AdFormat.INTERSTITIAL; }
    @Override public @NeverNull String getCallToAction() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull String getPlacement() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull AdFormat getSecondaryFormat() { return AdFormat.INTERSTITIAL; }
}
