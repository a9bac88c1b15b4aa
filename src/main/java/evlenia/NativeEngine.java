/*
 * Fixed ad configuration that is always enabled, reports NATIVE for its primary, secondary and
 * tertiary formats, and gets each of its four identifiers from StringDecoder.decode.
 */
package evlenia;

public final class NativeEngine extends AdConfigBase {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @NotNullType
    public String getSecondaryId() {
        // Each identifier getter builds its string anew on every call; nothing is cached in a
        // field.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNullType
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNullType
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNullType
    public String getExtraId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNullType
    public AdType getPrimaryFormat() {
        return AdType.NATIVE;
    }

    @Override
    @NotNullType
    public AdType getSecondaryFormat() {
        return AdType.NATIVE;
    }

    @Override
    @NotNullType
    public AdType getTertiaryFormat() {
        return AdType.NATIVE;
    }
}
