package evlenia;

/** Configuration for the native ad format. */
public final class NativeAdSpec extends AdConfigBase {
    @Override public @NeverNull String getHeadline() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull String getDescription() { return ""; }
    @Override public @NeverNull AdFormat getFormat() { return AdFormat.NATIVE; }
    @Override public boolean isSupported() { return true; }
    @Override public @NeverNull AdFormat getPrimaryFormat() { return AdFormat.NATIVE; }
    @Override public @NeverNull String getCallToAction() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull String getPlacement() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull AdFormat getSecondaryFormat() { return AdFormat.NATIVE; }
}
