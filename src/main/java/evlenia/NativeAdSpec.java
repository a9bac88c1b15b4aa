/*
 * Supplies the native variant of AdConfigBase: all three format getters return AdType.NATIVE and
 * isEnabled is always true. The primary, secondary and tertiary IDs are decoded through
 * StringDecoder on every call.
 */
package evlenia;

/** Configuration for the native ad format. */
public final class NativeAdSpec extends AdConfigBase {
    @Override public @NeverNull String getSecondaryId() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    /**
     * Unlike the other three IDs, the extra ID is a constant and is not decoded.
     */
    @Override public @NeverNull String getExtraId() { return ""; }
    @Override public @NeverNull AdType getTertiaryFormat() { return AdType.NATIVE; }
    @Override public boolean isEnabled() { return true; }
    @Override public @NeverNull AdType getPrimaryFormat() { return AdType.NATIVE; }
    @Override public @NeverNull String getTertiaryId() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull String getPrimaryId() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public @NeverNull AdType getSecondaryFormat() { return AdType.NATIVE; }
}
