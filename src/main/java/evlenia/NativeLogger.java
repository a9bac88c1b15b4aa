/*
 * Ad configuration that reports the native format for all three format slots, is enabled
 * unconditionally, and builds each of its four ids by running StringDecoder over fixed byte arrays
 * on every call.
 */
package evlenia;

public final class NativeLogger extends AdConfigBase {

    @Required
    @Override
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Required
    @Override
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Required
    @Override
    public AdType getPrimaryFormat() {
        return AdType.NATIVE;
    }

    /**
     * Returns true with no check, so this configuration cannot be switched off through isEnabled.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Required
    @Override
    public AdType getSecondaryFormat() {
        return AdType.NATIVE;
    }

    @Required
    @Override
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Required
    @Override
    public String getExtraId() {

        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Required
    @Override
    public AdType getTertiaryFormat() {
        return AdType.NATIVE;
    }
}
